/*
 * Tests the SDKcall bridge. Promotion commands reward the player, show a toast and tell Unity.
 * Known commands are handed on, while unknown or malformed ones are logged and dropped. Lifecycle
 * calls reach the promotion and platform SDKs. startBridge fetches the shared instance and calls
 * onCreate, which registers the command handlers.
 */
package com.elbevo.jelly.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmetec.sdk.SDKcall;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PelmetecBridgeTest extends GameTest {

    private static SDKcall startBridge() {
        SDKcall sdk = SDKcall.getinstance();
        sdk.onCreate();
        return sdk;
    }

    @Test
    public void shownPromotionsRewardThePlayerAndTellUnity() throws Exception {
        startGame();
        SDKcall sdk = startBridge();
        sdk.UnityCall("{\"_FUNC_\":\"entergameshowad\"}");
        sdk.UnityCall("{\"_FUNC_\":\"gamecallshowad\"}");
        idle();

        List<String> unity = unity();
        // Both commands together yield two Unity messages, and the second one carries the reward.
        assertEquals(2, unity.size());
        String prefix = "UnitySendMessage(XPluginCallback, CallBack, ";
        assertTrue(unity.get(1).startsWith(prefix));
        // Stripping the prefix and the closing parenthesis leaves the JSON payload.
        JSONObject reward = new JSONObject(unity.get(1).substring(prefix.length(), unity.get(1).length() - 1));
        assertEquals("CROSSPROMOTIONREWARD", reward.getString("_FUNC_"));
        // The toast text is built from the reward's item id and count, so the toast and the Unity
        // message must match.
        assertEquals("发放奖励道具为id:" + reward.getString("item_id") + " 数量为:" + reward.getInt("item_count"),
                ShadowToast.getTextOfLatestToast());
        assertEquals(2, Collections.frequency(logs("Crosspromotion"), "RewardSuccess"));
    }

    @Test
    public void commandsAreHandedOnAndUnknownOnesDropped() {
        startGame();
        SDKcall sdk = startBridge();
        // "pay" is not among the registered commands, so it is logged as unknown.
        for (String func : new String[]{"init", "login", "logout", "test", "pay"}) {
            sdk.UnityCall("{\"_FUNC_\":\"" + func + "\"}");
        }
        // This truncated JSON cannot be parsed, so it is logged as a bad command.
        sdk.UnityCall("{\"_FUNC_\":");
        idle();
        assertEquals(Arrays.asList("command: init", "command: login", "command: logout", "command: test",
                "unknown command: pay", "bad command: {\"_FUNC_\":"), logs("SDKBase"));
        assertTrue(unity().isEmpty());
    }

    @Test
    public void lifecycleReachesThePromotionAndPlatformSdks() {
        startGame();
        SDKcall sdk = startBridge();
        sdk.onResume();
        sdk.onStop();
        sdk.onDestroy();
        assertTrue(logs("Crosspromotion").containsAll(Arrays.asList("onResume", "onStop")));
        // onDestroy logs "destroy" exactly once under Commplatform.
        assertEquals(Collections.singletonList("destroy"), logs("Commplatform"));
    }
}
