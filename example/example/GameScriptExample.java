/*
 * Drives the game's static bridge methods in one Robolectric run, in the order a game script would
 * call them, and prints a banner before each stage so the log can be read section by section. It
 * starts MainActivity and answers its permission request, then runs the analytics, ads, login,
 * pay, CD-key, bridge-command, wake-up, restart and exit stages against that one activity. Between
 * stages, settle idles the main looper so work the bridges posted there runs before the next step.
 * The order matters: the splash intent exists only after initAllSdk and one settle.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.elbevo.jelly.tx.MainActivity;
import com.elbevo.jelly.tx.SplashActivity;
import com.pelmetec.sdk.SDKcall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the Unity scripts' part: starts the game, then calls its bridges as the game does. Run
 * with -Drobolectric.logging=stdout and the CD-key server up (README), the log is printed, where
 * every UnitySendMessage shows as an "I/Unity" line.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {

    private static void step(String what) {
        // The leading newline sets each stage's banner apart from the log lines above it.
        System.out.println("\n== " + what);
    }

    /** Lets what the bridges posted to the UI thread, and HTTP answers, arrive. */
    private static void settle(int rounds) throws InterruptedException {
        // Each round sleeps 20 ms so background work can post to the main looper, then runs
        // everything queued there. settle(100) therefore waits about two seconds, long enough for
        // the CD-key HTTP answers.
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void play() throws Exception {

        step("the launcher starts MainActivity; the player grants the permissions it asks for");
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = game.get();
        // This is the request MainActivity made during setup, because no permission had been
        // granted yet.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow application first makes the app's own permission checks agree
        // with the results passed below.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // There are two GRANTED entries, one for each permission asked for at first start.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        step("analytics");
        MainActivity.callstartGame();
        MainActivity.calllogoSuc("10001", "jelly_fan", "guest");
        MainActivity.calljspay("order-7", "60 gems", 6.0, "CNY", 60, "YSDK", "gems");
        MainActivity.callonendMission("level-3");

        step("ads: init, splash, interstitial, rewarded video");
        MainActivity.initAllSdk();
        settle(1);
        // Robolectric records a started activity without launching it, so the splash intent is
        // taken here and run by hand.
        Intent splash = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        MainActivity._ShowInterstit();
        MainActivity._ShowVideoAds();
        settle(1);

        step("guest login, twice");
        // Login is called twice to show what a repeated login does; the toast count and latest
        // toast text are printed after it.
        MainActivity.onLogin();
        MainActivity.onLogin();
        settle(1);
        System.out.println("toasts: " + ShadowToast.shownToastCount() + ", last: " + ShadowToast.getTextOfLatestToast());

        step("pay for two products, then an order id");
        // The two calls differ only in amount, order and product. The trailing zeros and empty
        // strings fill callPay's remaining parameters.
        MainActivity.callPay(1, 600, "order-7", "60 gems", "gems", "gem60", 100, "gems", "jelly", 7L, "jelly_fan",
                0L, "f", 1L, "zone-1", 3, 0L, 0L, 0, 0, 0L, "", 0, 0L, 0L, "", 0L, "");
        MainActivity.callPay(1, 3000, "order-8", "300 gems", "gems", "gem300", 100, "gems", "jelly", 7L, "jelly_fan",
                0L, "f", 1L, "zone-1", 3, 0L, 0L, 0, 0, 0L, "", 0, 0L, 0L, "", 0L, "");
        MainActivity.callOrderID();
        settle(1);

        step("CD keys for u1, u2, u1 again, and an empty uid");
        // u1 is repeated to show it gets the same key again. The empty uid shows the failure path.
        for (String uid : new String[]{"u1", "u2", "u1", ""}) {
            MainActivity.callonBeginMission(uid);
        }
        settle(100);

        step("the pelmetec bridge: Unity's commands as JSON");
        SDKcall sdk = SDKcall.getinstance();
        sdk.onCreate();
        sdk.UnityCall("{\"_FUNC_\":\"init\"}");
        sdk.UnityCall("{\"_FUNC_\":\"entergameshowad\"}");
        sdk.UnityCall("{\"_FUNC_\":\"gamecallshowad\"}");
        // This name is not in the handler map, so the bridge logs it as unknown and drops it.
        sdk.UnityCall("{\"_FUNC_\":\"nosuchcommand\"}");
        sdk.onResume();
        sdk.onStop();
        settle(1);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        step("the game is woken from QQ");
        // The "platform" extra on a new intent wakes the game as if it had been opened from
        // another app.
        game.newIntent(new Intent().putExtra("platform", "QQ"));
        settle(1);
        System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        step("restart");
        MainActivity.callrestartAPP();
        settle(1);
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity());

        step("exit, then the activity closes");
        MainActivity._callExit();
        // The activity is torn down before the bridge's onDestroy, the reverse of the order in
        // which they were created.
        game.pause().stop().destroy();
        sdk.onDestroy();
    }
}
