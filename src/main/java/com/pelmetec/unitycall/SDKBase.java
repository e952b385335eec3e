/*
 * Routes JSON commands from Unity to Android Handlers chosen by the command's "_FUNC_" value, and
 * offers toast and Unity-message helpers to channel subclasses. onCreate must run before
 * UnityCall: it captures Unity's activity and registers the four default commands. More commands
 * can be added with addhandlerMap. A command is delivered as a message, so its handler runs later
 * on its own looper, not inside UnityCall.
 */
package com.pelmetec.unitycall;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelmetec.handler.HandlerCollect;
import com.pelmetec.sdk.SDKconfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Unity 与渠道 SDK 之间的桥。Unity calls UnityCall with a JSON command whose "_FUNC_" names the
 * handler that gets it; a channel overrides the hooks below.
 */
public class SDKBase {

    private static final String TAG = "SDKBase";

    /** Unity 所在的 Activity */
    protected Activity gameActivity;

    /**
     * Maps a command name to its handler. Registering the same name again replaces the earlier
     * handler.
     */
    private final Map<String, Handler> handlerMap = new HashMap<>();

    public void onCreate() {
        // ToastShow relies on this activity, so it stays null until onCreate has run.
        gameActivity = UnityPlayer.currentActivity;
        addhandlerMap("init", HandlerCollect.handle_init);
        addhandlerMap("login", HandlerCollect.handler_login);
        addhandlerMap("logout", HandlerCollect.handler_logout);
        addhandlerMap("test", HandlerCollect.handler_test);
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void addhandlerMap(String funcName, Handler handler) {
        handlerMap.put(funcName, handler);
    }

    /**
     * Unity 调用入口：把命令交给 "_FUNC_" 对应的 handler，msg.obj 为该 JSONObject。
     */
    public void UnityCall(String jsonStr) {
        try {
            JSONObject jsonobj = new JSONObject(jsonStr);
            // getString throws when "_FUNC_" is absent, so such a command is logged as bad, just
            // like malformed JSON.
            String func = jsonobj.getString("_FUNC_");
            Handler handler = handlerMap.get(func);
            if (handler == null) {
                Log.e(TAG, "unknown command: " + func);
                return;
            }
            Log.d(TAG, "command: " + func);
            Message msg = handler.obtainMessage();
            // The handler receives the whole parsed object, so it can read any other fields of the
            // command.
            msg.obj = jsonobj;
            handler.sendMessage(msg);
        } catch (JSONException e) {
            Log.e(TAG, "bad command: " + jsonStr);
        }
    }

    /** sdk 初始化 */
    public void init(JSONObject jsonparm) {
    }

    /** 登录 */
    public void login(JSONObject jsonparm) {
    }

    /** 退出登录 */
    public void logout(JSONObject jsonparm) {
    }

    public void ToastShow(final String msg, final boolean isLong) {
        // The toast is always made on the UI thread, whatever thread calls ToastShow.
        gameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(gameActivity, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void SendUnityMessage(JSONObject jsonobj) {
        // The target object and method name come from SDKconfig. The payload is the object's JSON
        // text.
        UnityPlayer.UnitySendMessage(SDKconfig.callbackobjname, SDKconfig.callbackfunname, jsonobj.toString());
    }
}
