package com.android.gs.sdk.ads;

/** Stand-in for the ad SDK's init listener. */
public interface IGemInitListener {
    void onInitDone(GemErrorCode errorCode);
}
