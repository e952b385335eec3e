package com.android.gs.sdk.ads;

/** Stand-in for the ad SDK's result codes. */
public enum GemErrorCode {
    INIT_CONFIG_DONE,
    NETWORK_ERROR
}
