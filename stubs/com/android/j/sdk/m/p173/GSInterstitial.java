package com.android.j.sdk.m.p173;

/** Stand-in for the ad SDK's interstitial view; nothing here shows one. */
public class GSInterstitial {
    public void onDestory() {
    }
}
