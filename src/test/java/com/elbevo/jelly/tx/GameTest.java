package com.elbevo.jelly.tx;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Starts the game as the launcher does and reads what reaches Unity and the log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    ActivityController<MainActivity> controller;

    // The SDKs' state is static and outlives a test: the login record until logout, the ad
    // listeners until the activity they were set up with is destroyed.
    @Before
    public void signOut() {
        YSDKApi.logout();
    }

    @After
    public void closeGame() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
    }

    /** MainActivity started with the permissions already granted. */
    MainActivity startGame() {
        grantPermissions();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Every network disconnected. */
    static void goOffline() {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        cm.setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** What reached UnitySendMessage, in order. */
    static List<String> unity() {
        return logs("Unity");
    }
}
