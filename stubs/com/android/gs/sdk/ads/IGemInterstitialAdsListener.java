package com.android.gs.sdk.ads;

/** Stand-in for the ad SDK's interstitial listener. */
public interface IGemInterstitialAdsListener {
    void onInterstitialPrepared(String position);

    void onInterstitialPreparedFailed(String position, GemErrorCode errorCode);

    void onInterstitialShown(String position);

    void onInterstitialClosed(String position);

    void onInterstitialClicked(String position);
}
