/*
 * Robolectric tests for the World Clock tab of MainActivity and for the TimeZoneActivity picker it
 * launches, covering the seeded list, search and the letter bar, picking a city, and swipe
 * removal. Before each test, the database singleton is closed and cleared by reflection, and both
 * the JDK and Joda default zones are set to Tokyo; the zones are restored afterwards. The helpers
 * poll with real sleeps while idling the main looper, so background database work and main-thread
 * posts both move forward. openPicker captures the intent MainActivity starts for a result, builds
 * the picker from it, and pick hands the picker's result back through receiveResult. worldClockTab
 * must run first, because it sets main, which openPicker and pick use.
 */
package com.my.tools.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.fragments.WorldTimeFragment;

import com.my.tools.utils.QuickIndexBar;
import com.my.tools.worldtime.datamodel.TimeZoneEntity;
import com.my.tools.worldtime.datamodel.WorldTimeEntity;
import com.my.tools.worldtime.db.WorldTimeDatabase;
import com.mytool.easytime.R;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import worldtime.WorldTimeAdapter;

/** World Clock tab: seeded list, the zone picker (search, A-Z bar, pick), swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {
    /**
     * Both previous defaults are kept so restoreTheZone can put them back and later tests in the
     * process do not run in Tokyo.
     */
    private TimeZone savedZone;
    private DateTimeZone savedJodaZone;
    private MainActivity main;
    /**
     * Set by openPicker; pick passes it back to receiveResult so the result matches the request
     * MainActivity made.
     */
    private Intent pickerRequest;

    @Before
    public void freshInstallOnADeviceInTokyo() throws Exception {
        // The database instance is kept for the process; each test starts from a new one.
        Field instance = WorldTimeDatabase.class.getDeclaredField("INSTANCE");
        // INSTANCE is private; without this, get and set throw IllegalAccessException.
        instance.setAccessible(true);
        WorldTimeDatabase database = (WorldTimeDatabase) instance.get(null);
        // The field is null when no earlier test in this process opened the database.
        if (database != null) database.close();
        instance.set(null, null);
        savedZone = TimeZone.getDefault();
        savedJodaZone = DateTimeZone.getDefault();
        // The JDK and Joda defaults are both set, so code reading either one sees Tokyo; the first
        // test expects Tokyo as the own row, with +09:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Tokyo"));
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(savedZone);
        DateTimeZone.setDefault(savedJodaZone);
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each round is 10 ms of real sleep for background threads, then 10 ms of looper time for
        // posted main-thread work. This gives at most 3000 rounds, about 30 s. On timeout it
        // returns silently, so the caller's next assertion reports the failure.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Gives background work half a second, for checks that nothing changes. */
    private static void settle() throws InterruptedException {
        // Has no exit condition: it always runs all 50 rounds, about 500 ms.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The main screen opens on the World Clock tab; waits until seeding has added London. */
    private WorldTimeFragment worldClockTab() throws InterruptedException {
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WorldTimeFragment tab = (WorldTimeFragment) main.currentFragment;
        // Waiting until the child count equals the item count ensures every row is laid out before
        // tests look up view holders by position.
        runUntil(() -> cities(tab).contains("London") && tab.binding.recyclerView.getChildCount() == tab.mAdapter.getItemCount());
        return tab;
    }

    private static List<String> cities(WorldTimeFragment tab) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's submitted list, not the views, so it reflects data even before rows
        // are drawn.
        for (WorldTimeEntity row : tab.mAdapter.getCurrentList()) names.add(row.getCityName());
        return names;
    }

    private static List<String> zoneCities(TimeZoneActivity picker) {
        List<String> names = new ArrayList<>();
        for (TimeZoneEntity zone : picker.mAdapter.getData()) names.add(zone.getCityName());
        return names;
    }

    /**
     * Every line is counted, including empty ones; the tests treat this count as the number of
     * zones the picker must show.
     */
    private static int zoneFileLines() throws Exception {
        int lines = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ApplicationProvider.getApplicationContext().getResources().openRawResource(R.raw.zone)))) {
            while (reader.readLine() != null) lines++;
        }
        return lines;
    }

    /** "Add" on the tab starts the picker for a result; the picker is shown with all zones. */
    private TimeZoneActivity openPicker(WorldTimeFragment tab) throws Exception {
        tab.binding.llAddCountry.performClick();
        // Robolectric only records activities started for a result and does not launch them, so
        // the picker is built below from the same intent.
        pickerRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TimeZoneActivity.class.getName(), pickerRequest.getComponent().getClassName());
        TimeZoneActivity picker = Robolectric.buildActivity(TimeZoneActivity.class, pickerRequest).setup().get();
        int zones = zoneFileLines();
        // Waits for the full zone list and at least one drawn row, so searches and touches act on
        // a populated list.
        runUntil(() -> picker.allZones.size() == zones && picker.binding.recyclerView.getChildCount() > 0);
        return picker;
    }

    /** Searches the city, taps its row and hands the picker's result back to the main screen. */
    private void pick(WorldTimeFragment tab, String city) throws Exception {
        TimeZoneActivity picker = openPicker(tab);
        picker.binding.searchInput.setText(city);
        // A query matching more than one city never reaches one row, so this wait runs out after
        // about 30 s, and then the first row is clicked.
        runUntil(() -> picker.binding.recyclerView.getChildCount() == 1);
        picker.binding.recyclerView.getChildAt(0).performClick();
        ShadowActivity shadowPicker = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());
        // Delivers the picker's result to MainActivity's result handling, with the original
        // request intent.
        shadowOf(main).receiveResult(pickerRequest, shadowPicker.getResultCode(),
                shadowPicker.getResultIntent());
    }

    private static void swipe(RecyclerView list, int position) {
        // The row at this position must currently be bound; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 20 ms apart, each advance a tenth of the width. For a width of 1000, x
            // goes 110, 210 … 1010, then the ACTION_UP lands at 1000 after 220 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE,
                    10 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
    }

    @Test
    public void firstStartSeedsTheZonesAndShowsTheOwnZoneAndLondon() throws Exception {
        WorldTimeFragment tab = worldClockTab();
        assertEquals(Arrays.asList("Tokyo", "London"), cities(tab));
        WorldTimeAdapter.WorldTimeViewHolder tokyo = (WorldTimeAdapter.WorldTimeViewHolder)
                tab.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Tokyo", tokyo.binding.tvCityName.getText().toString());
        assertEquals("Asia/Tokyo", tokyo.binding.tcTime.getTimeZone());
        assertEquals("Asia/Tokyo", tokyo.binding.tcDate.getTimeZone());
        // Tokyo is UTC+9 with no daylight saving, so the offset is the same on any date.
        assertEquals("+09:00", tokyo.binding.tvOffset.getText().toString());
        // every line of the zone file became a zone of the picker
        TimeZoneActivity picker = openPicker(tab);
        assertEquals(zoneFileLines(), picker.mAdapter.getData().size());
        // and the clocks know each of them (an unknown id would show GMT)
        for (TimeZoneEntity zone : picker.mAdapter.getData()) {
            assertEquals(zone.getTimeZone(), TimeZone.getTimeZone(zone.getTimeZone()).getID());
        }
    }

    @Test
    public void searchNarrowsThePickerAndALetterOnTheBarScrollsToIt() throws Exception {
        TimeZoneActivity picker = openPicker(worldClockTab());
        picker.binding.searchInput.setText("tokyo");
        assertEquals(Arrays.asList("Tokyo"), zoneCities(picker));
        // "japan" is not in the city name, yet it still yields Tokyo, so the search matches more
        // than the city.
        picker.binding.searchInput.setText("japan");
        assertEquals(Arrays.asList("Tokyo"), zoneCities(picker));
        picker.binding.clearText.performClick();
        assertEquals(zoneFileLines(), zoneCities(picker).size());

        QuickIndexBar bar = picker.binding.quickBar;
        // Takes the middle of band 11 of equal-height letter bands. For a 1300-pixel bar with 26
        // letters, each band is 50 px and the touch lands at y = 575.
        float rowOfL = (11 + 0.5f) * bar.getHeight() / QuickIndexBar.letters.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, rowOfL, 0));
        int firstL = 0;
        while (!zoneCities(picker).get(firstL).startsWith("L")) firstL++;
        int target = firstL;
        LinearLayoutManager layout = (LinearLayoutManager) picker.binding.recyclerView.getLayoutManager();
        runUntil(() -> layout.findFirstVisibleItemPosition() <= target && target <= layout.findLastVisibleItemPosition());
        assertTrue(layout.findFirstVisibleItemPosition() <= target);
        assertTrue(target <= layout.findLastVisibleItemPosition());
        // A first visible position above 0 shows the list really scrolled, rather than the target
        // already being on screen at the top.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void pickingACityAddsOneRowAndPickingItAgainAddsNone() throws Exception {
        WorldTimeFragment tab = worldClockTab();
        pick(tab, "Paris");
        runUntil(() -> cities(tab).size() == 3);
        assertEquals(Arrays.asList("Tokyo", "London", "Paris"), cities(tab));
        pick(tab, "Paris");
        // No change is expected here, so there is no condition to wait for; settle just gives a
        // duplicate insert time to show up.
        settle();
        assertEquals(Arrays.asList("Tokyo", "London", "Paris"), cities(tab));
    }

    @Test
    public void swipingARowRemovesItButNotTheOwnZone() throws Exception {
        WorldTimeFragment tab = worldClockTab();
        RecyclerView list = tab.binding.recyclerView;
        swipe(list, 1);
        runUntil(() -> cities(tab).size() == 1);
        assertEquals(Arrays.asList("Tokyo"), cities(tab));
        // Waits for the removed row's view to go, so position 0 is the only bound row when it is
        // swiped.
        runUntil(() -> list.getChildCount() == 1);
        swipe(list, 0);
        settle();
        assertEquals(Arrays.asList("Tokyo"), cities(tab));
        assertEquals(1, list.getChildCount());
        // The own zone's row stays, and its translation is back to 0, so the swipe left it in
        // place.
        assertEquals(0f, list.getChildAt(0).getTranslationX(), 0f);
    }
}
