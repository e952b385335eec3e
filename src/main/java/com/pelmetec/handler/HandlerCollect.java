/*
 * Static Android Handlers, each of which casts the incoming message's obj to a JSONObject and
 * hands it to one method of the SDKcall singleton. They are built with the no-argument Handler
 * constructor when the class loads, so they bind to the Looper of whichever thread first touches
 * this class. That thread must already have a Looper, or class loading fails. SDKcall.onCreate
 * registers the two ad handlers by name through addhandlerMap.
 */
package com.pelmetec.handler;

import android.os.Handler;
import android.os.Message;

import com.pelmetec.sdk.SDKcall;

import org.json.JSONObject;

public class HandlerCollect {

    /**
     * 初始化
     */
    public static Handler handle_init = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast throws ClassCastException if the sender put anything other than a
            // JSONObject in obj. A null obj passes through as null to SDKcall.
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().init(jsonobj);
        }
    };

    /**
     * 登录
     */
    public static Handler handler_login = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().login(jsonobj);
        }
    };

    /**
     * 退出登录
     */
    public static Handler handler_logout = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().logout(jsonobj);
        }
    };

    /**
     * 测试
     */
    public static Handler handler_test = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().test(jsonobj);
        }
    };


    /**
     * Registered under the key "entergameshowad" in SDKcall.onCreate, so a message sent with that
     * name ends in ShowAdInEnterGame.
     */
    public static Handler handler_entergameshowad = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().entergameshowad(jsonobj);
        }
    };
    /**
     * Registered under the key "gamecallshowad" in SDKcall.onCreate, leading to ShowAdInGame.
     */
    public static Handler handler_gamecallshowad = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonobj = (JSONObject)msg.obj;
            SDKcall.getinstance().gamecallshowad(jsonobj);
        }
    };
}
