/*
 * Drives the main screen through Robolectric: tab clicks, the settings popup's contact and privacy
 * entries, the Protractor tab's menu button and the offer dialog. Before each test, @Before writes
 * fixed values into the shared ToolDataManager singleton, and single tests change one of them
 * before start() to switch a feature on or off. Looking at the other tests, lastSmartTime decides
 * whether the VPN tab is shown and lastRunTime whether the offer dialog appears. Intents the
 * screen starts are captured by Robolectric and checked rather than run, except PriActivity, which
 * is built from the captured intent.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.CompassFragment;
import app.fragments.PlaceholderFragment;
import app.fragments.VpnFragment;
import app.fragments.WorldTimeFragment;
import app.tools.ToolDataManager;

import com.mytool.easytime.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Main screen: tab bar, settings popup (contact, privacy), ruler button, offer dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * ToolDataManager.INSTANCE outlives a single test, so every value the screen reads at start-up
     * is written again here.
     */
    @Before
    public void remoteSettings() {
        // MyToolGuide 0 keeps the tab flags; MyToolShowGuide 0 turns the offer off
        ToolDataManager.INSTANCE.setAutoSwitch(true);
        ToolDataManager.INSTANCE.setUseSmart(true);
        ToolDataManager.INSTANCE.setLastSmartTime(0L);
        ToolDataManager.INSTANCE.setLastRunTime(0L);
    }

    /**
     * Idling the main looper after setup runs the posted work, so currentFragment is set when the
     * test begins.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no rows, and
     * findViewHolderForAdapterPosition would return null; the 2000 by 200 box gives the rows room
     * to be laid out.
     */
    private static void clickTab(MainActivity main, int position) {
        RecyclerView tabs = main.findViewById(R.id.rec_tab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 2000, 200);
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabClickShowsItsFragmentAndHidesThePrevious() {
        MainActivity main = start();
        // The screen opens on the world clock tab, so this is the fragment the click must hide.
        WorldTimeFragment worldClock = (WorldTimeFragment) main.currentFragment;
        clickTab(main, 1);
        assertTrue(main.currentFragment instanceof CompassFragment);
        assertTrue(main.currentFragment.isVisible());
        // The previous fragment is hidden rather than removed, so the same instance is still
        // reachable and reports isHidden.
        assertTrue(worldClock.isHidden());
    }

    @Test
    public void vpnTabIsLeftOutWithoutAutoSwitch() {
        // A lastSmartTime of 2 leaves the VPN tab out. The adapter then holds 5 tabs.
        ToolDataManager.INSTANCE.setLastSmartTime(2L);
        MainActivity main = start();
        assertFalse(main.tabs.contains("VPN"));
        assertEquals(5, main.adapter.getItemCount());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity main = start();
        main.findViewById(R.id.iv_settings).performClick();
        // The settings icon opens a popup whose views live in clockHelper.contentView, not in the
        // activity's layout.
        main.clockHelper.contentView.findViewById(R.id.tv_privocy).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PriActivity.class.getName(), next.getComponent().getClassName());
        // The policy screen is built from the captured intent, because Robolectric records started
        // activities without running them.
        PriActivity privacy = Robolectric.buildActivity(PriActivity.class, next).setup().get();
        WebView page = (WebView) privacy.binding.getRoot();
        assertEquals("https://privacy.example/home/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void contactWithoutAMailAppShowsTheAddress() {
        MainActivity main = start();
        // With checkActivities on, Robolectric throws when no activity resolves an intent. The
        // contact entry then has no mail app to hand over to and must fall back to the toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.iv_settings).performClick();
        main.clockHelper.contentView.findViewById(R.id.tv_contact).performClick();
        assertEquals("Contact us by email:support@mail.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonOnTheProtractorTabOpensTheFullScreenProtractor() {
        MainActivity main = start();
        main.selectTab("Protractor");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof PlaceholderFragment);
        main.findViewById(R.id.tab_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RulerActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 differs from the expected 1, so this fails if the extra is missing;
        // RulerTest shows type 1 opening the protractor view.
        assertEquals(1, next.getIntExtra("ruler_type", 0));
    }

    @Test
    public void offerDialogKeepSafeGoesToTheVpnTab() {
        // A lastRunTime of 1 turns the offer dialog on for this run.
        ToolDataManager.INSTANCE.setLastRunTime(1L);
        MainActivity main = start();
        // The dialog is posted with a delay, so 600 ms of looper time pass before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        // full screen, dimmed around the card by its layout
        assertFalse(offer.getWindow().isFloating());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, offer.getWindow().getAttributes().width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, offer.getWindow().getAttributes().height);
        View keepSafe = offer.findViewById(R.id.keep_safe);
        keepSafe.performClick();
        // Runs the dismissal and tab switch posted by the click before both are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offer.isShowing());
        assertTrue(main.currentFragment instanceof VpnFragment);
    }
}
