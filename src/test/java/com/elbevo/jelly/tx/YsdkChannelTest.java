/*
 * Starts the game under Robolectric, calls MainActivity's static entry points or sends lifecycle
 * and intent events through the controller, and reads back what came out. The outputs are the
 * toast and dialog shadows, lines logged by YSDKApi and the plugin, and the UnitySendMessage lines
 * that UnityPlayer logs, in the order they were sent. YSDKApi.buyGoods answers every purchase with
 * PAY_ERROR, so the test for paid and cancelled outcomes calls YSDKCallback.onPayNotify itself.
 */
package com.elbevo.jelly.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixsazo.myplugin.MyPluginClass;
import com.ixsazo.myplugin.YSDKCallback;
import com.tencent.ysdk.module.pay.PayRet;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YsdkChannelTest extends GameTest {

    /**
     * Only the item id, name and amount vary between calls; every other callPay argument is fixed,
     * so the tests can compare the exact payitem text.
     */
    private static void pay(String itemId, String name, long amountByCent) {
        MainActivity.callPay(1, amountByCent, "order-" + itemId, name, "gems", itemId, 100, "gems", "jelly",
                7L, "role", 0L, "f", 1L, "zone", 3, 0L, 0L, 0, 0, 0L, "", 0, 0L, 0L, "", 0L, "");
        idle();
    }

    @Test
    public void guestLoginHappensOnce() {
        startGame();
        MainActivity.onLogin();
        idle();
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // Platform 7 is ePlatform.Guest's value, so the login was recorded as a guest login.
        assertTrue(logs(MyPluginClass.TAG).contains("result: 登录成功 platform: 7"));

        // A second login must not show another toast, so the count stays at 1.
        MainActivity.onLogin();
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void payIsSignedAndTheUnpaidStandInFailsIt() {
        startGame();
        pay("gem60", "60 gems", 600);
        pay("gem300", "300 gems", 3000);
        // Each line is the prodcutId text that buyGoods logs; 600 cents appears in payitem as 6000
        // and 3000 as 30000, and the sig values fix the signed input exactly.
        assertEquals(Arrays.asList(
                "buyGoods payitem=gem60*6000*1&appmode=1&goodsmeta=60 gems*gems&app_metadata=midasExt"
                        + "&sig=7166f259c1cd9c90c2c1ad4708a430fa0cb629a0",
                "buyGoods payitem=gem300*30000*1&appmode=1&goodsmeta=300 gems*gems&app_metadata=midasExt"
                        + "&sig=a976451df0bfb816b016a5f0fb53c55b77e531ef"), logs("YSDKApi"));
        // One payFail per purchase, because buyGoods answers both with PAY_ERROR.
        assertEquals(Collections.nCopies(2, "UnitySendMessage(XPlugin, payFail, payFail)"), unity());
    }

    @Test
    public void paidAndCancelledPaymentsReachUnity() {
        MainActivity activity = startGame();
        pay("gem60", "60 gems", 600);
        YSDKCallback callback = new YSDKCallback(activity.myPluginClass);
        // One PayRet is reused, so its payState is changed between the two notifications.
        PayRet ret = new PayRet();
        ret.payState = PayRet.PAY_SUCCESS;
        callback.onPayNotify(ret);
        ret.payState = PayRet.PAY_CANCEL;
        callback.onPayNotify(ret);
        List<String> unity = unity();
        // Index 0 is the payFail from buyGoods's PAY_ERROR, so the success is at 1 and the cancel
        // at 2. The success message still carries the order id, name, currency and 600 cents from
        // the earlier pay call, joined by '|'.
        assertEquals("UnitySendMessage(XPlugin, paySuccess, order-gem60|1|60 gems|gems|600)", unity.get(1));
        assertEquals("UnitySendMessage(XPlugin, payCanel, payFail)", unity.get(2));
    }

    @Test
    public void eachOrderIdIsNew() {
        startGame();
        MainActivity.callOrderID();
        MainActivity.callOrderID();
        idle();
        List<String> unity = unity();
        // Each id must be 32 lowercase hex digits, and the two ids must differ.
        String pattern = "UnitySendMessage\\(XPlugin, getOrderID, [0-9a-f]{32}\\)";
        assertTrue(unity.get(0).matches(pattern));
        assertTrue(unity.get(1).matches(pattern));
        assertNotEquals(unity.get(0), unity.get(1));
    }

    @Test
    public void exitEndsTheGameThenTellsUnity() {
        startGame();
        MainActivity._callExit();
        assertTrue(logs("JSingleDataSDK——统计").contains("endGame!!"));
        assertEquals(Collections.singletonList("UnitySendMessage(XPlugin, Exit, msyGame)"), unity());
    }

    @Test
    public void aWakeupAsAnotherAccountAsksWhichToUse() {
        startGame();
        // Before onLogin, the game answers a wakeup with an error toast rather than a dialog.
        controller.newIntent(new Intent().putExtra("platform", "Guest"));
        idle();
        assertEquals("UserLogin error!!!", ShadowToast.getTextOfLatestToast());

        MainActivity.onLogin();
        // The login was on Guest, so handleIntent finds the same platform, leaves flag at 0, and
        // no dialog appears.
        controller.newIntent(new Intent().putExtra("platform", "Guest"));
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        // QQ's value 1 differs from the Guest login's 7, so handleIntent sets DIFF_ACCOUNT and the
        // game asks which account to use.
        controller.newIntent(new Intent().putExtra("platform", "QQ"));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("异账号提示", shadowOf(dialog).getTitle());
    }

    @Test
    public void lifecycleReachesThePlugin() {
        MainActivity activity = startGame();
        // A full pause-to-resume cycle, so each lifecycle callback has a chance to reach the
        // plugin's log.
        controller.pause().stop().restart().start().resume();
        activity.onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        // A result sent after destroy must not be logged, which shows the plugin stops handling
        // results once the activity is gone.
        activity.myPluginClass.sendResult("after destroy");
        idle();
        List<String> logs = logs(MyPluginClass.TAG);
        assertTrue(logs.containsAll(Arrays.asList("onPause", "onStops", "onRestarts", "onResume",
                "onActivityResults", "onDestroys")));
        assertFalse(logs.contains("result: after destroy"));
    }
}
