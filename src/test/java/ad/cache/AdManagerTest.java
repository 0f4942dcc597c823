/*
 * Robolectric tests that drive AdManager through loading, showing and its daily counters, with
 * callbacks that record into the fields below. Each test sets AdManager.baseBean from config and
 * item, loads a slot on the main looper, then shows it from a PriActivity host and plays out the
 * AdActivity it starts. Counts are read back through Prefs, and the impression test runs a local
 * HTTP server to catch what AdEventReporter posts.
 */
package ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.my.tools.entrys.ToolVAdBaseBean;
import com.my.tools.entrys.ToolVAdItemBean;
import com.my.tools.ui.PriActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.events.AdEventReporter;
import kotlin.Unit;
import util.Prefs;

/** Ads: slot loading from the config bean, cache, daily limits, show, impression report. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Ads passed to load's last callback, in the order they arrived.
     */
    private final List<CachedAd> loaded = new ArrayList<>();
    /**
     * Results of show callbacks in order: true once an ad screen has closed, false at once when a
     * show is refused.
     */
    private final List<Boolean> shown = new ArrayList<>();
    private int loadings, ends;

    @Before
    public void resetAdManager() {
        // AdManager keeps its state in statics, which live on from test to test.
        AdManager.baseBean = null;
        AdManager.shownCount = 0;
        AdManager.clickCount = 0;
        // With dateChecked false, the next load compares the stored date with today again, as the
        // per-day test relies on.
        AdManager.dateChecked = false;
        // Empties every slot's cached list in place and marks no slot as loading, so no ad or
        // pending load carries over from an earlier test.
        for (Object list : ((Map<?, ?>) AdManager.cacheLists.getValue()).values()) ((List<?>) list).clear();
        AdManager.INSTANCE.getLoadingFlags().replaceAll((key, loading) -> false);
    }

    private static ToolVAdItemBean item(String type, int level, String unit) {
        return new ToolVAdItemBean("admob", level, type, unit);
    }

    /** Slots mytoola and mytoolb get the same entries. */
    private static ToolVAdBaseBean config(int showLimit, int clickLimit, ToolVAdItemBean... entries) {
        return new ToolVAdBaseBean(showLimit, clickLimit, new ArrayList<>(Arrays.asList(entries)),
                new ArrayList<>(Arrays.asList(entries)), new ArrayList<>());
    }

    private void load(String key) {
        // The first callback runs when a load for the slot is already running; the last receives
        // each loaded ad.
        AdManager.INSTANCE.load(key,
                () -> { loadings++; return Unit.INSTANCE; },
                () -> { ends++; return Unit.INSTANCE; },
                ad -> { loaded.add(ad); return Unit.INSTANCE; });
        // Idling the main looper lets the load, including any fallback to the next entry, finish
        // before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the slot's ad and brings up the ad screen it starts, if any. */
    private ActivityController<AdActivity> show(String key) {
        PriActivity host = Robolectric.buildActivity(PriActivity.class).setup().get();
        AdManager.INSTANCE.show(key, host, ok -> { shown.add(ok); return Unit.INSTANCE; });
        // null when show started no ad screen, as when a limit or a second tap refuses it.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(AdActivity.class, next).setup();
    }

    /** The ad screen has finished itself: it goes away as Android would take it down. */
    private static void closed(ActivityController<AdActivity> screen) {
        // The ad screen must have finished itself; pausing, stopping and destroying it then runs
        // the teardown after which the show result arrives.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    /**
     * Clicks the first child of the ad screen's content view, which the tests expect to count as a
     * click and to close the screen.
     */
    private static void tap(ActivityController<AdActivity> screen) {
        ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0).performClick();
        closed(screen);
    }

    @Test
    public void slotLoadsInPriorityOrderAndFallsBackToTheNextEntry() {
        // highest level first: its empty unit id fails, so the next level loads
        AdManager.baseBean = config(0, 0, item("tli", 1, "third"), item("tli", 5, ""), item("tli", 3, "second"));
        load("mytoola");
        assertEquals(1, loaded.size());
        assertEquals("second", loaded.get(0).bean.getUnit_mytool());
        // The delivered ad is also the one cached for the slot, and ends stays 0 since the
        // fallback succeeded.
        assertSame(loaded.get(0), AdManager.INSTANCE.getCached("mytoola"));
        assertEquals(0, ends);
    }

    @Test
    public void secondLoadWhileLoadingOnlyReportsLoading() {
        AdManager.baseBean = config(0, 0, item("tli", 1, "unit"));
        AdManager.INSTANCE.load("mytoola", () -> { loadings++; return Unit.INSTANCE; }, () -> Unit.INSTANCE,
                ad -> { loaded.add(ad); return Unit.INSTANCE; });
        // the default-filling form keeps the callbacks its mask leaves to the caller
        AdManager.loadDefault(AdManager.INSTANCE, "mytoola", () -> { loadings++; return Unit.INSTANCE; }, null, null, 12);
        // The first load was not idled, so it is still running: loadDefault and this load each
        // only call their first callback, giving loadings 2 and a single loaded ad.
        load("mytoola");
        assertEquals(2, loadings);
        assertEquals(1, loaded.size());
        assertEquals(0, ends);
    }

    @Test
    public void showThenDismissGivesTrueAndRemovesTheAdAndASecondShowFails() {
        AdManager.baseBean = config(0, 0, item("tli", 1, "unit"));
        load("mytoola");
        CachedAd ad = AdManager.INSTANCE.getCached("mytoola");
        assertNotNull(ad);
        // a double tap: the second show comes before the ad screen is up, fails and starts no screen
        PriActivity host = Robolectric.buildActivity(PriActivity.class).setup().get();
        for (int tap = 0; tap < 2; tap++) AdManager.INSTANCE.show("mytoola", host, ok -> { shown.add(ok); return Unit.INSTANCE; });
        assertEquals(Arrays.asList(false), shown);
        ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertNull(shadowOf(host).getNextStartedActivity());
        // Back closes the ad screen; only after its teardown does the first show report true.
        screen.get().onBackPressed();
        closed(screen);
        assertEquals(Arrays.asList(false, true), shown);
        // The shown ad is spent: not ready, gone from the slot's list, and no longer returned by
        // getCached.
        assertFalse(ad.isReady());
        assertTrue(((List<?>) ((Map<?, ?>) AdManager.cacheLists.getValue()).get("mytoola")).isEmpty());
        assertNull(AdManager.INSTANCE.getCached("mytoola"));
    }

    @Test
    public void showAndClickLimitsBlockLoadAndShow() {
        AdManager.baseBean = config(1, 0, item("tli", 1, "unit"));
        load("mytoola");
        load("mytoolb");
        // a tap on the ad screen is a click, and closes it
        tap(show("mytoola"));
        assertEquals(1, (int) Prefs.get("mytool_adsht", 0));
        assertEquals(1, (int) Prefs.get("mytool_adclit", 0));
        // the show limit is reached: the cached mytoolb ad is not shown, and nothing loads
        show("mytoolb");
        load("mytoola");
        assertEquals(Arrays.asList(true, false), shown);
        // A refused show leaves the cached mytoolb ad in place, and the refused load adds nothing,
        // so loaded stays at the two earlier ads.
        assertNotNull(AdManager.INSTANCE.getCached("mytoolb"));
        assertEquals(2, loaded.size());

        // Show limit 0 does not block, since isLimited is false with one show already counted;
        // click limit 2 leaves room for one more click.
        AdManager.baseBean = config(0, 2, item("tli", 1, "unit"));
        assertFalse(AdManager.INSTANCE.isLimited());
        load("mytoola");
        tap(show("mytoola"));
        assertEquals(2, (int) Prefs.get("mytool_adclit", 0));
        // The second tap brought clicks to 2, the limit, so this show is refused and the next load
        // delivers nothing: loaded ends at 3.
        show("mytoolb");
        load("mytoola");
        assertEquals(Arrays.asList(true, false, true, false), shown);
        assertEquals(3, loaded.size());
    }

    @Test
    public void countsAreKeptPerDayAndANewDayResetsThem() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Prefs.put("mytool_adsdate", today);
        // Three shows already counted today against a limit of 3, so the load delivers nothing.
        Prefs.put("mytool_adsht", 3);
        AdManager.baseBean = config(3, 0, item("tli", 1, "unit"));
        load("mytoola");
        assertTrue(loaded.isEmpty());

        // Clearing dateChecked and storing an old date makes the next load see a new day: it
        // zeroes the show count in memory and in Prefs, stores today's date, then loads.
        AdManager.dateChecked = false;
        Prefs.put("mytool_adsdate", "2000-01-01");
        load("mytoola");
        assertEquals(1, loaded.size());
        assertEquals(0, AdManager.shownCount);
        assertEquals(0, (int) Prefs.get("mytool_adsht", 0));
        assertEquals(today, Prefs.get("mytool_adsdate", ""));
    }

    @Test
    public void impressionReachesTheServerWithTheEcpmOfThePaidEvent() throws Exception {
        // Port 0 binds any free loopback port; the handler queues each request body and answers
        // 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            AdEventReporter.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
            // The paid value the loaded ad reports, in micros; it is expected back as the text
            // 1500 in mytool_ecpm.
            MobileAds.paidValueMicros = 1500;
            AdManager.baseBean = config(0, 0, item("tlo", 1, "open-unit"));
            load("mytoola");
            ActivityController<AdActivity> screen = show("mytoola");
            // left alone, the ad screen closes by itself and the caller goes on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdActivity.SHOW_MILLIS));
            closed(screen);
            assertEquals(Arrays.asList(true), shown);
            // The post runs on its own thread, so poll waits up to ten seconds; a timeout gives
            // null, and the JSONObject constructor then fails the test.
            JSONObject event = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
            assertEquals("mytoola", event.getString("mytool_key"));
            assertEquals("1500", event.getString("mytool_ecpm"));
            assertEquals("open-unit", event.getJSONObject("mytool_ad_item").getString("unit_mytool"));
        } finally {
            AdEventReporter.url = "";
            MobileAds.paidValueMicros = 0;
            server.stop(0);
        }
    }
}
