package com.android.gs.sdk.ads;

/** Stand-in for the ad SDK's splash listener. */
public interface IGemSplashAdsListener {
    void onSplashShown();

    void onSplashClosed();

    void onSplashClicked();

    void onSplashPreparedFailed(GemErrorCode errorCode);
}
