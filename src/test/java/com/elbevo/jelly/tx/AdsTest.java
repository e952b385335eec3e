/*
 * Tests the ad bridges. initAllSdk starts a splash screen that logs its stages and closes itself.
 * Interstitial and rewarded-video calls reach Unity only after ads are initialised, and
 * MainActivity's lifecycle is logged by the ad SDK under "GemAds". initAds runs initAllSdk, idles
 * so the posted start happens, then launches the recorded splash intent itself, since Robolectric
 * does not.
 */
package com.elbevo.jelly.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdsTest extends GameTest {

    private static final String SPLASH_TAG = "聚合广告日志提醒";

    /** initAllSdk, and the splash it starts. */
    private SplashActivity initAds(MainActivity activity) {
        MainActivity.initAllSdk();
        idle();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        // This confirms the started intent targets SplashActivity before it is launched.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
    }

    @Test
    public void initShowsTheSplashUntilItCloses() {
        SplashActivity splash = initAds(startGame());
        // By the end of setup the splash has shown and closed, so the activity is already
        // finishing.
        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList("初始化开屏", "开屏展示成功", "关闭了开屏广告"), logs(SPLASH_TAG));
    }

    @Test
    public void theSplashEndsWhenUnsupportedOrFailing() {
        MainActivity activity = startGame();
        // A SplashActivity built without initAllSdk's intent logs only the unsupported line and
        // finishes.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        assertEquals(Collections.singletonList("不支持开屏广告"), logs(SPLASH_TAG));

        // Offline, the splash fails to show, yet it still finishes rather than staying on screen.
        goOffline();
        assertTrue(initAds(activity).isFinishing());
        assertTrue(logs(SPLASH_TAG).contains("开屏显示失败"));
    }

    @Test
    public void interstitialReachesUnityOnlyAfterInit() {
        MainActivity activity = startGame();
        MainActivity._ShowInterstit();
        idle();
        // Before ads are initialised, an interstitial request sends nothing to Unity.
        assertTrue(unity().isEmpty());

        initAds(activity);
        MainActivity._ShowInterstit();
        idle();
        assertEquals(Arrays.asList(
                "UnitySendMessage(AdxmiSDK, Callback, onInterstitialShown)",
                "UnitySendMessage(AdxmiSDK, Callback, onInterstitialClosed)"), unity());
    }

    @Test
    public void videoRewardReachesUnity() {
        initAds(startGame());
        MainActivity._ShowVideoAds();
        idle();
        assertEquals(Arrays.asList(
                "UnitySendMessage(AdxmiSDK, Callback, onVideoShown)",
                "UnitySendMessage(AdxmiSDK, Callback, onVideoIncentive)",
                "UnitySendMessage(AdxmiSDK, Callback, onVideoClosed)"), unity());
    }

    @Test
    public void lifecycleReachesTheAdSdk() {
        startGame();
        // The expected list holds only resume, pause, stop, restart and destroy lines, so the
        // start transitions produce no GemAds entry.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        List<String> logs = logs("GemAds");
        assertEquals(Arrays.asList("onActivityResume MainActivity", "onActivityPause MainActivity",
                "onActivityStop MainActivity", "onActivityRestart MainActivity",
                "onActivityResume MainActivity", "onActivityPause MainActivity",
                "onActivityStop MainActivity", "onActivityDestroy MainActivity"), logs);
    }
}
