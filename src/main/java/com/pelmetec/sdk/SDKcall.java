/*
 * Lazily created singleton that ties the cross-promotion SDK to the lifecycle callbacks inherited
 * from SDKBase. onCreate registers the two ad handlers from HandlerCollect, then initializes the
 * SDK with the inherited gameActivity and installs a reward callback. That callback shows a toast
 * and confirms the reward to the SDK. It then forwards the item id and count to Unity as JSON
 * through SendUnityMessage. onStop and onResume are passed on to the SDK, and onDestroy also tears
 * down Commplatform.
 */
package com.pelmetec.sdk;

import com.sdk.commplatform.Commplatform;
import com.pelmetec.handler.HandlerCollect;
import com.pelmetec.unitycall.SDKBase;
import com.youzu.crosspromotion.api.CrosspromotionSDKAPI;
import com.youzu.crosspromotion.callback.RewardCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKcall extends SDKBase {

    /**
     * 单例
     */
    private static SDKcall instance = null;

    /**
     * The instance is built on the first call and the same object is returned afterwards; the
     * private constructor keeps other code from making more.
     */
    public static SDKcall getinstance()
    {
        if( instance == null )
        {
            instance = new SDKcall();
        }

        return instance;
    }

    /**
     * SDK构造方法
     */
    private SDKcall() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Handlers are registered before the SDK is initialized, so the names resolve as soon as
        // onCreate returns.
        addhandlerMap("entergameshowad", HandlerCollect.handler_entergameshowad);
        addhandlerMap("gamecallshowad", HandlerCollect.handler_gamecallshowad);

        CrosspromotionSDKAPI.getinstance().Init(gameActivity, "3", "5", true);
        CrosspromotionSDKAPI.getinstance().SetRewardCallBack(new RewardCallBack() {

            @Override
            public void receiveReward(String item_id, int item_count) {

                ToastShow("发放奖励道具为id:" + item_id + " 数量为:" + String.valueOf(item_count), true);

                // The reward is confirmed before the JSON is built, so the SDK is told of success
                // even when the message to Unity is never sent.
                CrosspromotionSDKAPI.getinstance().RewardSuccess();

                JSONObject callbackJsonObject = new JSONObject();

                try {
                    // The message is a flat object: _FUNC_ set to CROSSPROMOTIONREWARD, plus
                    // item_id and item_count.
                    callbackJsonObject.put("_FUNC_","CROSSPROMOTIONREWARD");
                    callbackJsonObject.put("item_id", item_id);
                    callbackJsonObject.put("item_count", item_count);
                } catch (JSONException e) {

                    e.printStackTrace();
                    ToastShow("奖励回调 json数据解析错误 无法发放奖励",true);
                    // Returning here skips SendUnityMessage, so Unity gets nothing for this
                    // reward.
                    return;
                }

                SendUnityMessage(callbackJsonObject);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class has finished its own teardown.
        Commplatform.getInstance().destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        CrosspromotionSDKAPI.getinstance().onStop(gameActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        CrosspromotionSDKAPI.getinstance().onResume(gameActivity);
    }

    /**
     * sdk 初始化
     */
    @Override
    public void init(JSONObject jsonparm) {

    }

    /**
     * 测试
     */
    public void test(JSONObject jsonparm) {
    }

    /**
     * The JSON argument is ignored; only the ad call is made.
     */
    public void entergameshowad(JSONObject jsonparm) {
        CrosspromotionSDKAPI.getinstance().ShowAdInEnterGame();
    }
    public void gamecallshowad(JSONObject jsonparm) {
        CrosspromotionSDKAPI.getinstance().ShowAdInGame();
    }

}
