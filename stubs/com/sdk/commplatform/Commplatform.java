package com.sdk.commplatform;

import android.util.Log;

/** Stand-in for the Commplatform platform SDK (not rebuilt): destroy is logged. */
public class Commplatform {

    private static final Commplatform instance = new Commplatform();

    public static Commplatform getInstance() {
        return instance;
    }

    public void destroy() {
        Log.i("Commplatform", "destroy");
    }
}
