package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

/**
 * Stand-in for Tencent YSDK's entry point (the sign-in and billing services are not rebuilt).
 * It keeps one login on record in memory, answers the user listener at once, never takes a
 * payment, and ignores the lifecycle calls.
 */
public class YSDKApi {

    private static final String TAG = "YSDKApi";
    private static ePlatform loggedIn = ePlatform.None;
    private static UserListener userListener;

    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
    }

    /** Records a login on the given platform and answers the user listener with it. */
    public static void login(ePlatform platform) {
        loggedIn = platform;
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        if (userListener != null) {
            userListener.onLoginNotify(ret);
        }
    }

    /** ret and flag are 0 for a login on record, 1 when there is none. */
    public static void getLoginRecord(UserLoginRet ret) {
        ret.ret = ret.flag = loggedIn == ePlatform.None ? 1 : 0;
        ret.platform = loggedIn.val();
    }

    public static void logout() {
        loggedIn = ePlatform.None;
    }

    /** An intent whose "platform" extra names an ePlatform is a wakeup from that platform. */
    public static void handleIntent(Intent intent) {
        String platform = intent == null ? null : intent.getStringExtra("platform");
        if (platform == null || userListener == null) {
            return;
        }
        WakeupRet ret = new WakeupRet();
        ret.platform = ePlatform.valueOf(platform).val();
        if (loggedIn != ePlatform.None && loggedIn.val() != ret.platform) {
            ret.flag = WakeupRet.DIFF_ACCOUNT;
        }
        userListener.onWakeupNotify(ret);
    }

    /** No billing service here: every purchase is answered unpaid. */
    public static void buyGoods(PayBuyGoodsPara para, PayListener listener) {
        Log.i(TAG, "buyGoods " + para.prodcutId);
        PayRet ret = new PayRet();
        ret.payState = PayRet.PAY_ERROR;
        listener.onPayNotify(ret);
    }
}
