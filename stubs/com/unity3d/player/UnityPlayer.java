package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player (the engine is not rebuilt). It holds the activity that
 * Unity runs in and writes each message meant for the game's scripts to the log, so what reaches
 * the game can be read.
 */
public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String obj, String method, String message) {
        Log.i("Unity", "UnitySendMessage(" + obj + ", " + method + ", " + message + ")");
    }
}
