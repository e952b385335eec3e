/*
 * Receives YSDK's login, wake-up and pay notifications and turns each into calls on the plugin. A
 * login answer stops the wait, lets the user log in and sends Unity a success or failure text. A
 * wake-up either shows the different-account prompt or lets the user log in. A pay answer is
 * reduced to a numeric code.
 */
package com.ixsazo.myplugin;

import android.util.Log;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

/**
 * YSDK's user, Bugly and pay listener. Each answer is handed back to the plugin.
 */
public class YSDKCallback implements UserListener, BuglyListener, PayListener {

    private final MyPluginClass mainPlugin;

    public YSDKCallback(MyPluginClass plugin) {
        mainPlugin = plugin;
    }

    @Override
    public void onLoginNotify(UserLoginRet ret) {
        Log.d(MyPluginClass.TAG, "onLoginNotify ret: " + ret.ret + " flag: " + ret.flag);
        // Waiting is stopped and login is allowed whether or not the login succeeded; ret 0 is
        // treated as success.
        mainPlugin.stopWaiting();
        mainPlugin.letUserLogin();
        mainPlugin.sendResult(ret.ret == 0 ? "登录成功 platform: " + ret.platform : "登录失败 flag: " + ret.flag);
    }

    // 从QQ或微信拉起游戏
    @Override
    public void onWakeupNotify(WakeupRet ret) {
        Log.d(MyPluginClass.TAG, "onWakeupNotify flag: " + ret.flag + " platform: " + ret.platform);
        if (ret.flag == WakeupRet.DIFF_ACCOUNT) {
            mainPlugin.showDiffLogin();
        } else {
            mainPlugin.letUserLogin();
        }
    }

    @Override
    public void onPayNotify(PayRet ret) {
        Log.d(MyPluginClass.TAG, "onPayNotify payState: " + ret.payState);
        // The mapping is success to 1 and cancel to 3. Every other state, including any failure,
        // maps to 2.
        switch (ret.payState) {
        case PayRet.PAY_SUCCESS:
            mainPlugin.paycall(1);
            break;
        case PayRet.PAY_CANCEL:
            mainPlugin.paycall(3);
            break;
        default:
            mainPlugin.paycall(2);
            break;
        }
    }
}
