/*
 * Shows a GemSplash opening ad in a full-screen container, then leaves. onCreate first asks
 * GemSplash whether splash ads are supported. If they are not, or once the ad closes or fails to
 * prepare, gotoMainActivity finishes this activity. The GemAds resume and pause relays keep the ad
 * SDK informed of the activity state, and isNetworkAvailable is a standalone static check on
 * connectivity.
 */
package com.elbevo.jelly.tx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.sdk.ads.GemAds;
import com.android.gs.sdk.ads.GemErrorCode;
import com.android.gs.sdk.ads.GemSplash;
import com.android.gs.sdk.ads.IGemSplashAdsListener;

public class SplashActivity extends Activity{
    private static final String TAG = "聚合广告日志提醒";

    private PermissionHelper mPermissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runAppLogic();
    }


    private void runAppLogic() {
        if (GemSplash.getAPI().isSupport()) {
            buildSplash();
        }else {
            Log.e(TAG,"不支持开屏广告");
            gotoMainActivity();
        }
    }


    private void buildSplash() {
        Log.e(TAG,"初始化开屏");
        // A new FrameLayout added with addContentView fills the window and is handed to GemSplash
        // as the ad's container.
        ViewGroup layout = new FrameLayout(SplashActivity.this);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GemSplash.getAPI().setSplashContainer(layout);
        // The listener is set after the container. Only close and prepare-failure leave the
        // activity, while the shown and clicked events just log.
        GemSplash.getAPI().setSplashAdsListener(new IGemSplashAdsListener() {
            @Override
            public void onSplashShown() {
                Log.e(TAG,"开屏展示成功");
            }

            @Override
            public void onSplashClosed() {
                Log.e(TAG,"关闭了开屏广告");
                gotoMainActivity();
            }

            @Override
            public void onSplashClicked() {
                Log.e(TAG,"开屏点击");
            }

            @Override
            public void onSplashPreparedFailed(GemErrorCode errorCode) {
                Log.e(TAG,"开屏显示失败");
                Log.e(TAG,"开屏显示失败");
                Log.d("splashdev","Splash failed "+errorCode);
                gotoMainActivity();
            }
        });
    }

    private void gotoMainActivity() {
        // Only finishes this activity and starts nothing itself, so whatever activity lies below
        // in the task becomes visible.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GemAds.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GemAds.onActivityPause(this);
    }
    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. A missing
     * ConnectivityManager, a null array or an empty array all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
