/*
 * Runs the main menu against a MockWebServer on a fixed local port. Each test either queues a feed
 * of photo URLs, queues nothing, or starts no server at first, then checks the URL list, the start
 * button and the network dialog. The port is picked once for the whole class, and the server is
 * shut down after each test, so no test inherits a running server.
 */
package com.zalralix.koolkatz;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static android.os.Looper.getMainLooper;
import static com.zalralix.koolkatz.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Chosen once by pointTheAppAtAPortOfThisMachine and reused by every startFeed call.
     */
    private static int port;

    /**
     * A new server per test, null until startFeed runs.
     */
    private MockWebServer feed;

    /**
     * The app reads its feed address when it is created, before each test: one port for all.
     */
    @BeforeClass
    public static void pointTheAppAtAPortOfThisMachine() throws IOException {
        // Port 0 lets the system pick a free port; the socket is closed at once so the
        // MockWebServer can bind the same port later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The address ends in "/" and names the port every startFeed will listen on.
        System.setProperty("koolkatz.api", "http://localhost:" + port + "/");
    }

    @After
    public void stopFeed() throws IOException {
        // Null when the test ended before startFeed ran, for example in the refused-connection
        // test if it fails before its retry.
        if (feed != null) feed.shutdown();
    }

    private void startFeed(int items) throws IOException {
        feed = new MockWebServer();
        // With zero items nothing is queued, so the server takes the request but gives no answer
        // during the test.
        if (items > 0) feed.enqueue(new MockResponse().setBody(feedOf(items)));
        feed.start(port);
    }

    static String feedOf(int items) {
        StringBuilder json = new StringBuilder("{\"items\":[");
        for (int i = 0; i < items; i++) {
            json.append(i == 0 ? "" : ",").append("{\"media\":{\"m\":\"http://localhost/").append(i).append(".png\"}}");
        }
        return json.append("]}").toString();
    }

    private static Map<Integer, String> firstNineUrls() {
        Map<Integer, String> urls = new HashMap<>();
        for (int i = 0; i < 9; i++) urls.put(i, "http://localhost/" + i + ".png");
        return urls;
    }

    @Test
    public void twelvePhotosLeaveNineUrlsThatTheStartButtonHandsToTheGame() throws Exception {
        startFeed(12);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed has twelve items, but the test waits for exactly nine URLs, and the equality
        // check below confirms the list holds exactly nine.
        Host.waitFor("the feed", () -> menu.downloadedUrls.size() == 9);
        // takeRequest returns the request the menu already sent, so this checks the feed query the
        // app appends to its base URL.
        assertEquals("/services/feeds/photos_public.gne?tags=kitten,closeup&format=json&nojsoncallback=1",
                feed.takeRequest().getPath());
        assertEquals(firstNineUrls(), menu.downloadedUrls);

        tap(menu.startGameButton);

        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The same nine URLs, keys included, travel to the game in the "photo_list" extra.
        assertEquals(firstNineUrls(), started.getSerializableExtra("photo_list"));
    }

    @Test
    public void startButtonDoesNothingBeforeTheFeedHasAnswered() throws Exception {
        startFeed(0);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the menu's request reaches the server, so the tap below comes after the
        // request but while the feed is still silent.
        feed.takeRequest();
        // Runs the tasks already posted to the main looper before the tap.
        shadowOf(getMainLooper()).idle();

        tap(menu.startGameButton);

        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void refusedConnectionShowsTheNetworkDialogWhoseRetryFillsTheList() throws Exception {
        // No server is listening on the port yet, so the menu's request is refused.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitFor("the network dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(menu.downloadedUrls.isEmpty());

        // The server starts only now, on the same port, before the retry is clicked.
        startFeed(12);
        dialog.findViewById(R.id.retryButton).performClick();

        Host.waitFor("the feed", () -> menu.downloadedUrls.size() == 9);
        assertEquals(firstNineUrls(), menu.downloadedUrls);
        // The dialog is closed once the retry has filled the list.
        assertTrue(!dialog.isShowing());
    }
}
