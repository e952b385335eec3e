package com.android.gs.sdk.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's rewarded videos: a show tells the listener of its position that the
 * video was shown, watched to the end (its incentive), then closed.
 */
public class GemVideo {

    private static final GemVideo API = new GemVideo();
    final Map<String, IGemVideoAdsListener> listeners = new HashMap<>();

    public static GemVideo getAPI() {
        return API;
    }

    public void setVideoAdsListener(String position, IGemVideoAdsListener listener) {
        listeners.put(position, listener);
    }

    public void showVideo(Activity activity, String position) {
        IGemVideoAdsListener listener = listeners.get(position);
        if (listener != null) {
            listener.onVideoShown(position);
            listener.onVideoIncentive(position);
            listener.onVideoClosed(position);
        }
    }
}
