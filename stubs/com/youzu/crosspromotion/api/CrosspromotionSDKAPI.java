package com.youzu.crosspromotion.api;

import android.app.Activity;
import android.util.Log;

import com.youzu.crosspromotion.callback.RewardCallBack;

/**
 * Stand-in for the cross-promotion ad SDK (the ad service is not rebuilt). Each placement's
 * promotion, once shown, grants its own reward through the callback that was set; the other
 * calls are logged.
 */
public class CrosspromotionSDKAPI {

    private static final String TAG = "Crosspromotion";
    private static final CrosspromotionSDKAPI instance = new CrosspromotionSDKAPI();
    private RewardCallBack rewardCallBack;

    public static CrosspromotionSDKAPI getinstance() {
        return instance;
    }

    public void Init(Activity activity, String appId, String channelId, boolean debug) {
        Log.i(TAG, "Init " + appId + " " + channelId);
    }

    public void SetRewardCallBack(RewardCallBack callBack) {
        rewardCallBack = callBack;
    }

    public void RewardSuccess() {
        Log.i(TAG, "RewardSuccess");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void ShowAdInEnterGame() {
        show("enter_game_gift", 1);
    }

    public void ShowAdInGame() {
        show("in_game_gift", 2);
    }

    private void show(String itemId, int itemCount) {
        Log.i(TAG, "promotion shown");
        if (rewardCallBack != null) {
            rewardCallBack.receiveReward(itemId, itemCount);
        }
    }
}
