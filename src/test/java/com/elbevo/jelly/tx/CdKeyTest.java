/*
 * Tests the CD-key bridge against a local HTTP server on the manifest's port. Keys reach Unity as
 * CDKeyCallback messages, while failures appear only in ConvApi's log. HTTP answers arrive after a
 * delay, so await keeps sleeping and idling the main looper until the expected number of log lines
 * appears.
 */
package com.elbevo.jelly.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

import cdkeyserver.CdKeyServer;

public class CdKeyTest extends GameTest {

    /** The port of the cdkey_server setting in AndroidManifest.xml. */
    private static final int PORT = 8765;

    /** Idles the main looper until the tag has logged count lines (HttpTask answers there). */
    private static List<String> await(String tag, int count) throws InterruptedException {
        // It runs at most 250 rounds of 20 ms, about five seconds, and stops early once enough
        // lines exist.
        for (int i = 0; i < 250 && logs(tag).size() < count; i++) {
            Thread.sleep(20);
            idle();
        }
        // The exact count is asserted, so extra lines fail the test as well as missing ones.
        assertEquals(count, logs(tag).size());
        return logs(tag);
    }

    private static String key(String unityMessage) {
        // Keeps only the key from a CDKeyCallback message. A message of any other form is returned
        // unchanged.
        return unityMessage.replaceAll("UnitySendMessage\\(AdxmiSDK, CDKeyCallback, (\\w+)\\)", "$1");
    }

    @Test
    public void eachUidGetsItsOwnKeyAndNoFailureReachesUnity() throws Exception {
        startGame();
        HttpServer server = CdKeyServer.start(PORT);
        try {
            MainActivity.callonBeginMission("u1");
            MainActivity.callonBeginMission("u2");
            MainActivity.callonBeginMission("u1");
            List<String> unity = await("Unity", 3);
            // A key is 16 uppercase letters or digits.
            assertTrue(key(unity.get(0)).matches("[A-Z0-9]{16}"));
            assertNotEquals(key(unity.get(0)), key(unity.get(1)));
            // The repeated u1 produces an identical message, so a uid's key is stable.
            assertEquals(unity.get(0), unity.get(2));

            // The empty uid fails with the logged message, and nothing is added to Unity's log.
            MainActivity.callonBeginMission("");
            assertEquals(Collections.singletonList("cdKey failed: 服务器连接失败"), await("ConvApi", 1));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the request fails and adds the second ConvApi line.
        MainActivity.callonBeginMission("u1");
        await("ConvApi", 2);
        goOffline();
        // Offline, the request fails with the no-network message before any connection is tried.
        MainActivity.callonBeginMission("u1");
        assertEquals("cdKey failed: 没有可用网络连接", await("ConvApi", 3).get(2));
        // Only the three keys from the first requests ever reached Unity.
        assertEquals(3, unity().size());
    }

    @Test
    public void anAnswerWithoutAKeyFails() throws Exception {
        startGame();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/cdkey", exchange -> {
            // The length 2 matches the two bytes of "{}": a 200 answer that holds no "key".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        try {
            MainActivity.callonBeginMission("u1");
            assertEquals(Collections.singletonList("no key in {}"), await("ConvApi", 1));
            assertTrue(unity().isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
