package com.android.gs.sdk.ads;

/** Stand-in for the ad SDK's video listener. */
public interface IGemVideoAdsListener {
    void onVideoPrepared(String position);

    void onVideoPreparedFailed(String position, GemErrorCode errorCode);

    void onVideoShown(String position);

    void onVideoClosed(String position);

    void onVideoClicked(String position);

    void onVideoIncentive(String position);
}
