package com.android.gs.sdk.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's interstitials: only the "pause" position is supported, and a show
 * tells the listener of its position that the ad was shown, then closed.
 */
public class GemInterstitial {

    private static final GemInterstitial API = new GemInterstitial();
    final Map<String, IGemInterstitialAdsListener> listeners = new HashMap<>();

    public static GemInterstitial getAPI() {
        return API;
    }

    public boolean isSupport(String position) {
        return "pause".equals(position);
    }

    public void setInterstitialAdsListener(String position, IGemInterstitialAdsListener listener) {
        listeners.put(position, listener);
    }

    public void showInterstitial(Activity activity, String position) {
        IGemInterstitialAdsListener listener = listeners.get(position);
        if (listener != null) {
            listener.onInterstitialShown(position);
            listener.onInterstitialClosed(position);
        }
    }
}
