package com.android.j.sdk.m.p173;

/** Stand-in for the ad SDK's banner view; nothing here shows one. */
public class GSBanner {
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
