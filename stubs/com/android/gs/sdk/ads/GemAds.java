package com.android.gs.sdk.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point (the ad service is not rebuilt). initAPI succeeds at
 * once; the SDK lives as long as the activity it was initialised with, and forgets its listeners
 * when that activity is destroyed. The lifecycle calls are logged.
 */
public class GemAds {

    private static final String TAG = "GemAds";
    static Activity initActivity;

    public static void initAPI(Activity activity, String appId, String channelId, IGemInitListener listener) {
        initActivity = activity;
        listener.onInitDone(GemErrorCode.INIT_CONFIG_DONE);
    }

    public static void onActivityResume(Activity activity) {
        Log.i(TAG, "onActivityResume " + activity.getClass().getSimpleName());
    }

    public static void onActivityPause(Activity activity) {
        Log.i(TAG, "onActivityPause " + activity.getClass().getSimpleName());
    }

    public static void onActivityStop(Activity activity) {
        Log.i(TAG, "onActivityStop " + activity.getClass().getSimpleName());
    }

    public static void onActivityRestart(Activity activity) {
        Log.i(TAG, "onActivityRestart " + activity.getClass().getSimpleName());
    }

    public static void onActivityDestroy(Activity activity) {
        Log.i(TAG, "onActivityDestroy " + activity.getClass().getSimpleName());
        if (activity == initActivity) {
            initActivity = null;
            GemInterstitial.getAPI().listeners.clear();
            GemVideo.getAPI().listeners.clear();
        }
    }
}
