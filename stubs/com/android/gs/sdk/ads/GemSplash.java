package com.android.gs.sdk.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's splash: supported once the SDK is initialised. Setting the listener
 * shows the splash in the container set before: shown, then closed; without a network it fails.
 */
public class GemSplash {

    private static final GemSplash API = new GemSplash();
    private ViewGroup container;

    public static GemSplash getAPI() {
        return API;
    }

    public boolean isSupport() {
        return GemAds.initActivity != null;
    }

    public void setSplashContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSplashAdsListener(IGemSplashAdsListener listener) {
        ConnectivityManager cm = (ConnectivityManager) container.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onSplashPreparedFailed(GemErrorCode.NETWORK_ERROR);
            return;
        }
        listener.onSplashShown();
        listener.onSplashClosed();
    }
}
