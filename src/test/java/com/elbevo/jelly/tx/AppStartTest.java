/*
 * Tests MainActivity's start-up. It covers the permission request at creation, plugin install only
 * once both permissions are granted, the settings loop after a refusal, the analytics bridge's
 * guard on onCreate, and the restart intent. The permission tests build the activity without
 * granting first, unlike startGame, so the request is actually made. myPluginClass.mReceiver
 * changing from null to non-null shows that the plugin was installed.
 */
package com.elbevo.jelly.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.Menu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class AppStartTest extends GameTest {

    /**
     * Each array has two entries, one for each permission in PERMISSIONS.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] REFUSED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    @Test
    public void startsThePluginOnceThePermissionsAreGranted() {
        // Nothing is granted beforehand, so setup makes the permission request.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(logs("初始化").contains("已经执行"));
        assertTrue(logs("日志提醒").contains("onCreate!!"));
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(R.id.action_settings, menu.getItem(0).getItemId());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // No receiver is registered while the permissions are still pending.
        assertNull(activity.myPluginClass.mReceiver);

        grantPermissions();
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, GRANTED);
        assertTrue(logs("日志提醒").contains("已经执行安装"));
        assertNotNull(activity.myPluginClass.mReceiver);
    }

    @Test
    public void aRefusalSendsTheUserToSettingsUntilAllAreGranted() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // Two refusals: the first one alone sends the user to settings.
        activity.onRequestPermissionsResult(first.requestCode, PERMISSIONS, REFUSED);

        Intent settings = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is a package URI naming this app, so settings opens on its own details screen.
        assertEquals("package:com.elbevo.jelly.tx", settings.getDataString());

        // Back from settings still refused: it applies again.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        // A new request object means the helper asked again.
        assertNotSame(first, shadow.getLastRequestedPermission());
        assertNull(activity.myPluginClass.mReceiver);

        grantPermissions();
        // The result code is still RESULT_CANCELED, which shows the helper goes by the grant state
        // alone.
        shadow.receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotNull(activity.myPluginClass.mReceiver);
    }

    @Test
    public void analyticsBridgesLogOnlyOnceOnCreateHasRun() {
        // Clearing jsingle mimics a call made before onCreate, which must log nothing.
        MainActivity.jsingle = null;
        MainActivity.calllog();
        assertTrue(logs("JSingleDataSDK——统计").isEmpty());

        startGame();
        MainActivity.calllog();
        assertEquals(Arrays.asList("init!!", "log!!"), logs("JSingleDataSDK——统计"));
    }

    @Test
    public void restartStartsTheLaunchActivityOnTop() {
        MainActivity activity = startGame();
        MainActivity.callrestartAPP();
        idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP is tested by masking, since other flags may be set too.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
