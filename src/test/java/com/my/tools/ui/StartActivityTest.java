/*
 * Runs the splash screen against a local HttpServer that answers every request with a given JSON
 * body and records any non-empty request body. The config URL goes to the app through the
 * remote.config.url system property, and the referrer report URL through MTHttp. The tests wait
 * with runUntil, sleeping in real time while also advancing the looper clock, so background HTTP
 * work and its main-thread callbacks both get to run. @Before clears the statics the splash fills,
 * and @After stops the server, clears the property and resets FirebaseApp. The last two tests
 * check the timed hand-over to MainActivity and the return through the splash after three seconds
 * in the background.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.test.core.app.ApplicationProvider;

import ad.cache.AdManager;
import app.tools.ToolDataManager;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.FirebaseApp;
import com.my.tools.MyApp;
import com.mytool.easytime.R;
import com.sun.net.httpserver.HttpServer;

import http.MTHttp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Splash (remote config, referrer report, hand-over to the main screen) and the hot start. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The server from the latest serve call, or null when a test has already stopped it itself.
     */
    private HttpServer server;
    /**
     * Filled on the server's thread and read with poll and a timeout. A blocking queue lets the
     * test thread wait for a report.
     */
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();

    /**
     * These statics outlive a single test and hold the results the assertions look for, so a test
     * could otherwise see the previous one's config.
     */
    @Before
    public void resetSettings() {
        MyApp.startedActivityCount = 0;
        AdManager.baseBean = null;
        ToolDataManager.INSTANCE.setToolList(null);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("remote.config.url");
        // Drops the Firebase instances so the next test's application can initialize Firebase
        // again.
        FirebaseApp.clearInstancesForTest();
    }

    private String serve(String json) throws Exception {
        // Port 0 lets the system choose a free port, and the URL built below reads it back.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Only non-empty bodies are kept, so the config GET does not show up among the
                // posted reports.
                if (out.size() > 0) posts.add(out.toString(StandardCharsets.UTF_8));
            }
            body = json.getBytes(StandardCharsets.UTF_8);
            // For the empty reply used by the referrer test the length is 0, which this API treats
            // as a chunked body; closing the exchange ends it.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /**
     * Stops at the condition or after 500 rounds, about 5 s of real time and 5 s of looper time.
     * It never fails by itself, so the caller's assertions decide the outcome.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void fetchedConfigReachesAdsAndServers() throws Exception {
        // The ad config and the server lists are JSON text nested as string values, while the two
        // guide flags are plain numbers.
        JSONObject config = new JSONObject()
                .put("MyTools_ad_configs", "{\"mytools\":7,\"mytoolcs\":3,\"mytoola\":[],\"mytoolb\":[],\"mytoolc\":[]}")
                .put("mytools", "{\"mytools\":[{\"mytoolcon\":\"Japan\",\"mytoolci\":\"Tokyo\",\"mytooldr\":\"localhost\"}]}")
                .put("mytoolsm", "{\"mytoolsm\":[\"Tokyo\"]}")
                .put("MyToolGuide", 2)
                .put("MyToolShowGuide", 1);
        System.setProperty("remote.config.url", serve(config.toString()));
        Robolectric.buildActivity(StartActivity.class).setup();
        runUntil(() -> AdManager.baseBean != null);
        // The nested value "mytools" 7 comes back as getMytools, which shows the nested string was
        // parsed into the ad config.
        assertEquals(7, AdManager.baseBean.getMytools());
        assertEquals("Tokyo", ToolDataManager.INSTANCE.getToolList().getMytools().get(0).getMytoolci());
        assertEquals("Tokyo", ToolDataManager.INSTANCE.getSmartList().getMytoolsm().get(0));
        // MyToolGuide 2 lands in lastSmartTime and MyToolShowGuide 1 in lastRunTime, the fields
        // MainActivityTest uses to hide the VPN tab and show the offer.
        assertEquals(2L, ToolDataManager.INSTANCE.getLastSmartTime());
        assertEquals(1L, ToolDataManager.INSTANCE.getLastRunTime());
    }

    @Test
    public void unreachableConfigServerLeavesTheSettingsAsTheyWere() throws Exception {
        System.setProperty("remote.config.url", serve("{}"));
        // The server is stopped right after its URL is taken, so the fetch meets a refused
        // connection.
        server.stop(0);
        server = null;
        Robolectric.buildActivity(StartActivity.class).setup();
        // The condition never holds, so this gives the failing fetch the full wait of about 5 s
        // before checking that nothing was stored.
        runUntil(() -> false);
        assertNull(AdManager.baseBean);
        assertNull(ToolDataManager.INSTANCE.getToolList());
    }

    @Test
    public void installReferrerIsReported() throws Exception {
        MTHttp.INSTANCE.setReportUrl(serve(""));
        // the store app, whose referrer service answers a bound client with the install's referrer
        Application app = ApplicationProvider.getApplicationContext();
        // The store package is installed with an exported referrer service and its bind action, so
        // the app's referrer client can find it and bind.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service).exported = true;
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to that component returns this stub. Its reply embeds the package name the
        // client sent, so the report shows which package asked.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle referrer = new Bundle();
                referrer.putString("install_referrer", "utm_source=test&for=" + request.getString("package_name"));
                referrer.putLong("referrer_click_timestamp_seconds", 11L);
                referrer.putLong("install_begin_timestamp_seconds", 12L);
                return referrer;
            }
        });
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 5 s on the server thread's queue for the first non-empty POST, which is the
        // referrer report.
        JSONObject report = new JSONObject(posts.poll(5, TimeUnit.SECONDS));
        // The referrer ends with com.mytool.easytime, so the client asked for the app's own
        // package.
        assertEquals("utm_source=test&for=com.mytool.easytime", report.getString("install_referrer"));
        assertEquals(11L, report.getLong("referrer_click_timestamp_seconds"));
        assertEquals("com.mytool.easytime", report.getString("package"));
    }

    @Test
    public void launcherSplashShowsProgressIgnoresBackAndEndsInTheMainScreen() {
        // Starts the splash with the launcher's intent, as a tap on the app icon would.
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("com.mytool.easytime");
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertTrue(ApplicationProvider.getApplicationContext() instanceof MyApp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // After 500 ms of looper time the progress bar has moved above 0.
        assertTrue(((ProgressBar) splash.findViewById(R.id.progressbar)).getProgress() > 0);
        splash.onBackPressed();
        // Back is swallowed while the splash runs.
        assertTrue(!splash.isFinishing());
        // Three more seconds are enough for the splash to start MainActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningAfterThreeSecondsInTheBackgroundGoesThroughTheSplash() {
        // The app must go to the splash only after a stay of at least three seconds in the
        // background.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        // 2900 ms away is below the limit, so no splash is started.
        main.restart().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // After 3100 ms away the splash is already started on restart, before resume.
        main.restart();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
