/*
 * Links TimeZoneActivity to two sources. As an Observer, it receives each list of time zones,
 * sorts it into allZones and copies that into the city adapter. As a letter listener, it scrolls
 * the list to the first city starting with the chosen index letter. Both paths use the adapter's
 * data, so letter jumps find cities only after onChanged has filled it.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.binding.TimeZoneBinding;

import kotlin.collections.CollectionsKt;
import util.Logger;

import com.my.tools.ui.TimeZoneActivity;
import com.my.tools.utils.QuickIndexBar;
import com.my.tools.worldtime.datamodel.TimeZoneEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// 把 TimeZone 的两个回调汇总成一个class
public final class TimeZoneSearchHelper implements Observer, QuickIndexBar.LetterChangeListener {
    public final TimeZoneActivity activity;

    /**
     * The int argument is neither stored nor used.
     */
    public TimeZoneSearchHelper(TimeZoneActivity activity, int i) {
        this.activity = activity;
    }

    @Override public void onIndexChanged(String str) {
        TimeZoneActivity this$0 = this.activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // index stays 0 when no city matches, so an unknown letter scrolls to the top. For letter
        // "B" over Amsterdam, Berlin, Boston, the loop stops at position 1.
        int index = 0;

        int index2 = 0;
        // The first city starting with str wins. An empty city name throws at charAt(0).
        for (TimeZoneEntity it : this$0.mAdapter.getData()) {

            int index3 = index2 + 1;

            // index2 can go negative only after an integer overflow past Integer.MAX_VALUE items,
            // which this guard reports.
            if (index2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            // The match compares whole strings, so it is case-sensitive: "b" does not find
            // "Berlin".
            if (Intrinsics.areEqual(str, String.valueOf(it.getCityName().charAt(0)))) {
                index = index2;
                break;
            }

            index2 = index3;
        }

        TimeZoneBinding binding = this$0.binding;

        Intrinsics.checkNotNull(binding);

        binding.recyclerView.scrollToPosition(index);
    }

    @Override public void onChanged(Object obj) {
        TimeZoneActivity this$0 = this.activity;
        List list = (List) obj;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ArrayList allZones = this$0.allZones;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Each emission is the whole table, so it replaces what allZones held.
        allZones.clear();
        allZones.addAll(CollectionsKt.sortedWith(list, new TimeZoneComparator<>()));

        TimeZoneActivity.CityAdapter cityAdapter = this$0.mAdapter;

        if (cityAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        Collection collection = this$0.allZones;
        List<TimeZoneEntity> list2 = cityAdapter.getData();

        // If allZones were the adapter's own list, clearing that list first would also empty the
        // source. In that case the zones are copied into a temporary list before clearing.
        if (collection != list2) {
            list2.clear();
            if (!(collection == null || collection.isEmpty())) {
                cityAdapter.getData().addAll(collection);
            }
        } else if (!(collection == null || collection.isEmpty())) {
            ArrayList mutableList = new ArrayList<>(collection);
            cityAdapter.getData().clear();
            cityAdapter.getData().addAll(mutableList);
        } else {
            cityAdapter.getData().clear();
        }
        cityAdapter.notifyDataSetChanged();

        Logger.INSTANCE.debug("allTimeZoneList---" + this$0.allZones.size());
    }
}
