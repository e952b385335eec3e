package com.veltalor.jshy.convaffiche.sdk.util;

import android.content.Context;

import com.elbevo.jelly.tx.SplashActivity;

public class NetworkUtils {

    /** The app's own check: true if any reported network is CONNECTED. */
    public static boolean isNetworkAvailable(Context context) {
        return SplashActivity.isNetworkAvailable(context);
    }
}
