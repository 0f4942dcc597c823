/*
 * Runs the VPN tab end to end against an ss-server process on loopback and a local HttpServer that
 * answers "hello". setUp picks two free ports, starts both servers and waits for the process to
 * listen. It then resets the BaseService and ToolDataManager statics and registers a recorder for
 * every state change. The tests open the tab in screens with visible windows, set
 * ToolDataManager.defaultTool, tap the toggle, grant the VPN consent and build the VpnService
 * Robolectric was asked to start. waitUntil waits on state by running the main looper alongside
 * real time. tearDown stops a running service, destroys the screens and process, and resets the
 * statics.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import ad.cache.AdManager;

import app.binding.ServersBinding;
import app.binding.VpnBinding;
import app.fragments.VpnFragment;
import app.tools.ToolDataManager;

import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.VpnService;
import com.my.tools.MyApp;
import com.my.tools.entrys.ToolVBean;
import com.my.tools.entrys.ToolVListBean;
import com.mytool.easytime.R;
import com.sun.net.httpserver.HttpServer;

import core.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import preference.DataStore;
import util.EventStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * VPN tab against Debian's ss-server on loopback: connect, traffic through the local proxy,
 * disconnect, a refused cipher, switching server while connected; and the acl copy at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * The cipher ss-server runs with. Entries made with a different one fail to connect.
     */
    private static final String METHOD = "chacha20-ietf-poly1305";
    /**
     * Every state BaseService reports, in order. It starts empty because the recorder is added
     * after the reset to Stopped.
     */
    private final List<BaseService.State> states = new ArrayList<>();
    private final Function2<BaseService.State, String, Unit> recorder = (state, msg) -> {
        states.add(state);
        // Keeps only the latest message, the one the refused-cipher test checks.
        message = msg;
        return Unit.INSTANCE;
    };
    private String message;
    private Process server;
    private int serverPort;
    /**
     * The port the app's local SOCKS proxy listens on, handed over through the ss-local.port
     * system property before any screen starts.
     */
    private int socksPort;
    private HttpServer http;
    private VpnService service;
    /**
     * Every screen built by screen(), destroyed in tearDown.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        serverPort = freePort();
        socksPort = freePort();
        System.setProperty("ss-local.port", String.valueOf(socksPort));
        server = new ProcessBuilder("ss-server", "-s", "127.0.0.1", "-p", String.valueOf(serverPort), "-k", "secret", "-m", METHOD)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // The process needs time before it listens, and a connect attempt before then would fail.
        waitUntil(() -> accepts(serverPort));
        // as in a fresh process: screens other tests left behind hear nothing
        BaseService.INSTANCE.getListeners().clear();
        ToolDataManager.toolsChanges = new EventStream<>();
        // The reset to Stopped happens before the recorder is added, so it is not recorded.
        BaseService.INSTANCE.changeState(BaseService.State.Stopped, null);
        BaseService.INSTANCE.getListeners().add(recorder);
        ToolDataManager.serviceState = BaseService.State.Idle;
        ToolDataManager.INSTANCE.setLastSmartTime(1L); // VPN tab shown
        ToolDataManager.INSTANCE.setLastRunTime(0L); // no offer dialog
        AdManager.baseBean = null; // no ad config: nothing waits for an ad
        // Both entries point at the local ss-server with its cipher. Index 0 is Tokyo and index 1
        // is Seoul.
        ToolDataManager.INSTANCE.setToolList(new ToolVListBean(new ArrayList<>(Arrays.asList(
                server("Japan", "Tokyo", METHOD), server("Korea", "Seoul", METHOD)))));
    }

    @After
    public void tearDown() {
        server.destroy();
        http.stop(0);
        // A running service is stopped and waited for, so the next test starts from Stopped.
        if (service != null && BaseService.INSTANCE.getState().getCanStop()) {
            service.stopRunner(false, null);
            waitUntil(() -> BaseService.INSTANCE.getState() == BaseService.State.Stopped);
        }
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        BaseService.INSTANCE.getListeners().remove(recorder);
        BaseService.INSTANCE.changeState(BaseService.State.Stopped, null);
        ToolDataManager.serviceState = BaseService.State.Idle;
        ToolDataManager.defaultTool = null;
    }

    @Test
    public void connectShowsConnectedAndCarriesTraffic() throws IOException {
        MainActivity main = vpnTab();
        connect(main, ToolDataManager.INSTANCE.getAllTools().get(0));
        // Exactly two states, Connecting then Connected, with no retry in between.
        assertEquals(Arrays.asList(BaseService.State.Connecting, BaseService.State.Connected), states);
        assertEquals("Connected", binding(main).conState.getText().toString());
        // The request goes through the app's SOCKS port, so the "hello" reply shows traffic passed
        // through ss-local and ss-server.
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + http.getAddress().getPort() + "/")
                .openConnection(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", socksPort)));
        try (InputStream in = get.getInputStream()) {
            assertEquals("hello", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void disconnectStopsTheServiceAndShowsDisconnected() {
        MainActivity main = vpnTab();
        connect(main, ToolDataManager.INSTANCE.getAllTools().get(0));
        binding(main).toggleLayout.performClick();
        // The label changes on the tap, before the service reaches Stopped.
        assertEquals("Disconnecting...", binding(main).conState.getText().toString());
        waitUntil(() -> BaseService.INSTANCE.getState() == BaseService.State.Stopped);
        assertEquals(Arrays.asList(BaseService.State.Connecting, BaseService.State.Connected,
                BaseService.State.Stopping, BaseService.State.Stopped), states);
        assertEquals("Disconnected", binding(main).conState.getText().toString());
        // The app opens ConnectSateActivity again after the disconnect.
        waitUntil(() -> started(main, ConnectSateActivity.class));
        // The local proxy is gone once stopped, so its port refuses connections.
        assertFalse(accepts(socksPort));
    }

    @Test
    public void goingHomeWhileConnectingCancelsAndShowsDisconnected() {
        // Counting from zero, stopping the single screen leaves the app with no started screen, as
        // after pressing Home.
        MyApp.startedActivityCount = 0;
        MainActivity main = vpnTab();
        ToolDataManager.defaultTool = ToolDataManager.INSTANCE.getAllTools().get(1);
        // A null prepare result means the VPN permission is already granted, so no consent screen
        // comes up.
        ShadowVpnService.setPrepareResult(null);
        binding(main).toggleLayout.performClick();
        assertEquals("Connecting...", binding(main).conState.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screens.get(0).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Disconnected", binding(main).conState.getText().toString());
        // The toggle slides back to its off position.
        assertEquals(0f, binding(main).toggleFrame.getTranslationX(), 0f);
        // No service start was recorded, so the connect was called off before the service began.
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
        // Brought back to resumed so tearDown's pause and stop run on a resumed screen.
        screens.get(0).restart().resume();
    }

    @Test
    public void refusedCipherEndsStoppedWithTheError() {
        MainActivity main = vpnTab();
        // The "table" cipher does not match the server's, so ss-local fails.
        ToolDataManager.defaultTool = server("Japan", "Tokyo", "table");
        startService(main);
        waitUntil(() -> BaseService.INSTANCE.getState() == BaseService.State.Stopped);
        assertFalse(states.contains(BaseService.State.Connected));
        // The message is passed as the failure text, so a failing run shows what the service
        // reported.
        assertTrue(message, message.contains("ss-local exited"));
        assertEquals("Disconnected", binding(main).conState.getText().toString());
    }

    @Test
    public void pickingAnotherServerWhileConnectedAsksToDisconnectFirst() {
        MainActivity main = vpnTab();
        connect(main, ToolDataManager.INSTANCE.getAllTools().get(0));
        CoutrysActivity list = screen(CoutrysActivity.class);
        // Position 2 of the list is Seoul, the same position whose row and click are used below.
        ToolVBean seoul = list.countries.get(2);
        // a country without its own flag shows the Super Fast Server one
        ImageView flag = ((ServersBinding) list.binding).recy.getChildAt(2).findViewById(R.id.iv_item_head);
        assertEquals(R.mipmap.tool_vfsuperfastserver, shadowOf(flag.getDrawable()).getCreatedFromResId());
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, list.getWindow().getDecorView(), 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please disconnect current VPN at first.", shadowOf(dialog).getMessage().toString());
        // The dialog comes up without stopping anything.
        assertEquals(BaseService.State.Connected, BaseService.INSTANCE.getState());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        waitUntil(() -> BaseService.INSTANCE.getState() == BaseService.State.Stopped);
        // After the disconnect, the server picked in the list becomes the default.
        assertEquals(seoul, ToolDataManager.defaultTool);
    }

    @Test
    public void aclAssetsAreCopiedOncePerUpdateTime() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        String[] lists = app.getAssets().list("acl");
        assertTrue(lists.length > 0);
        // MyApp's start-up copies the acl assets into the no-backup folder and stores the
        // package's lastUpdateTime under assetUpdateTime.
        File copy = new File(AppContainer.INSTANCE.getDeviceStorage().getNoBackupFilesDir(), lists[0]);
        assertTrue(copy.exists());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(Long.valueOf(info.lastUpdateTime), DataStore.INSTANCE.getPublicStore().getLong("assetUpdateTime"));
        assertTrue(copy.delete());
        app.onCreate();
        // With an unchanged update time, running onCreate again copies nothing.
        assertFalse(copy.exists());
        // Raising lastUpdateTime by 1000 ms and reinstalling makes the next onCreate copy the
        // assets again.
        info.lastUpdateTime += 1000;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.onCreate();
        assertTrue(copy.exists());
    }

    private ToolVBean server(String country, String city, String method) {
        // Every entry points at the loopback ss-server with its port and its "secret" password.
        return new ToolVBean(country, city, "127.0.0.1", serverPort, "secret", method, 0);
    }

    /** Starts a screen and shows its window (Robolectric leaves it hidden, where Lottie does not play). */
    private <T extends Activity> T screen(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screens.add(controller);
        // Calls the view root's dispatchAppVisibility(true) through reflection, since that method
        // is not public.
        ReflectionHelpers.callInstanceMethod(controller.get().getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        return controller.get();
    }

    private MainActivity vpnTab() {
        MainActivity main = screen(MainActivity.class);
        // Gives the active network a Wi-Fi transport before the VPN tab opens.
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        main.selectTab("VPN");
        // One second of looper time lets the tab switch and its posted work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private static VpnBinding binding(MainActivity main) {
        return (VpnBinding) ((VpnFragment) main.currentFragment).binding;
    }

    /** Toggles the VPN on, grants the VPN permission and starts the service the app asks for, as Android would. */
    private void startService(MainActivity main) {
        Intent consent = new Intent("android.net.vpn.CONSENT");
        ShadowVpnService.setPrepareResult(consent);
        binding(main).toggleLayout.performClick();
        // The toggle must first ask for the consent intent for a result.
        assertEquals(consent.getAction(), shadowOf(main).peekNextStartedActivityForResult().intent.getAction());
        // Answers with RESULT_OK, as when the user accepts the consent screen.
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        assertEquals("Connecting...", binding(main).conState.getText().toString());
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the started intent out.
        waitUntil(() -> (started[0] = shadowOf(main.getApplication()).getNextStartedService()) != null);
        assertEquals(VpnService.class.getName(), started[0].getComponent().getClassName());
        // The service is built from the app's own intent and gets one start command. It is kept so
        // tearDown can stop it.
        service = Robolectric.buildService(VpnService.class, started[0]).create().startCommand(0, 1).get();
    }

    private void connect(MainActivity main, ToolVBean server) {
        ToolDataManager.defaultTool = server;
        startService(main);
        waitUntil(() -> BaseService.INSTANCE.getState() == BaseService.State.Connected);
        // started() consumes the recorded starts, so later checks see only newer ones.
        waitUntil(() -> started(main, ConnectSateActivity.class));
        // the toggle answers again half a second after the view changed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 30 s. */
    private static void waitUntil(BooleanSupplier condition) {
        // The deadline is in real time, while each round also moves the looper clock by 100 ms.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives the service's background threads and the ss-server
                // process time to act.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether the activity started the screen (among the starts not looked at yet). */
    private static boolean started(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity removes each intent it returns, so intents for other screens are
        // dropped as well.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return true;
        }
        return false;
    }

    private static boolean accepts(int port) {
        try (Socket socket = new Socket()) {
            // A listener on the port accepts within the 1 s timeout; a refused or timed-out
            // connect returns false.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int freePort() throws IOException {
        // Port 0 makes the system choose a free port. The socket is closed on return, so the port
        // is free again for the caller.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
