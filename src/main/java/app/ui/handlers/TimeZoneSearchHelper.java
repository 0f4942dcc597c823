package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.binding.TimeZoneBinding;

import indexing.IndexErrors;
import lists.Lists;
import logging.Logger;
import androidx.viewbinding.ViewBinding;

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
     * The int argument is not stored.
     */
    public TimeZoneSearchHelper(TimeZoneActivity activity, int i) {
        this.activity = activity;
    }

    @Override public void onIndexChanged(String str) {
        TimeZoneActivity this$0 = this.activity;

        int i = TimeZoneActivity.ZERO;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Stays 0 when no city starts with the letter, so the list scrolls to the top.
        int index = 0;

        int index2 = 0;
        // Later matches overwrite earlier ones, so the last city starting with str wins. An empty
        // city name throws at charAt(0).
        for (TimeZoneEntity it : this$0.allZones) {

            int index3 = index2 + 1;

            // Guards the counter against int wraparound past Integer.MAX_VALUE elements.
            if (index2 < 0) {
                IndexErrors.throwIndexOverflow();
                throw null;
            }

            if (Intrinsics.areEqual(str, String.valueOf(((TimeZoneEntity) it).getCityName().charAt(0)))) {
                index = index2;
            }

            index2 = index3;
        }

        ViewBinding binding = this$0.binding;

        Intrinsics.checkNotNull(binding);

        ((TimeZoneBinding) binding).recyclerView.f0(index);
    }

    @Override public void onChanged(Object obj) {
        TimeZoneActivity this$0 = this.activity;
        List list = (List) obj;

        int i = TimeZoneActivity.ZERO;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ArrayList allZones = this$0.allZones;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Appends rather than replaces, so every emission adds its sorted list to what is already
        // in allZones.
        allZones.addAll(Lists.sortedWith(list, new TimeZoneComparator<>()));

        TimeZoneActivity.CityAdapter cityAdapter = this$0.cityAdapter;

        if (cityAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }

        Collection collection = this$0.allZones;
        List<TimeZoneEntity> list2 = cityAdapter.e;

        // If the adapter list is allZones itself, it is copied first, because clearing it would
        // also empty the source.
        if (collection != list2) {
            list2.clear();
            if (!(collection == null || collection.isEmpty())) {
                cityAdapter.e.addAll(collection);
            }
        } else if (!(collection == null || collection.isEmpty())) {
            ArrayList mutableList = new ArrayList<>(collection);
            cityAdapter.e.clear();
            cityAdapter.e.addAll(mutableList);
        } else {
            cityAdapter.e.clear();
        }
        cityAdapter.a_5.b();

        Logger.INSTANCE.debug("allTimeZoneList---" + this$0.allZones.size());
    }
}
