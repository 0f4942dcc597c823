/*
 * RecyclerView list adapter that shows one row per WorldTimeEntity. onCreateViewHolder inflates a
 * row binding and wraps it in a holder, and onBindViewHolder points the row's date and time clocks
 * at the entity's zone, shows the city and the current UTC offset, and logs the clock settings.
 * When a new list is submitted, ListAdapter uses the diff callback to decide which rows change.
 */
package worldtime;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WorldTimeItemBinding;

import com.my.tools.worldtime.datamodel.WorldTimeEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.TimeZone;

import util.Logger;

/**
 * Implement a WorldTimeAdapter that takes a list of WorldTimeEntity.
 */
public final class WorldTimeAdapter extends ListAdapter<WorldTimeEntity,
        RecyclerView.ViewHolder> {

    /**
     * ViewHolder for WorldTimeAdapter
     */
    public static final class WorldTimeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final WorldTimeItemBinding binding;

        /**
         * The click listener goes on the inner item layout, not on the root view passed to the
         * superclass.
         */
        public WorldTimeViewHolder(WorldTimeItemBinding binding, WorldTimeListener listener, int viewType) {
            super(binding.rootLayout);

            this.binding = binding;

            binding.itemLayout.setOnClickListener(listener);
        }
    }

    /**
     * The static callback is passed to ListAdapter, which uses it to compare old and new lists on
     * each submission.
     */
    public WorldTimeAdapter() {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderWorld,
                                 int position){
        Intrinsics.checkNotNullParameter(holderWorld, "holderWorld");
        // The cast relies on onCreateViewHolder, which only ever builds WorldTimeViewHolder
        // instances.
        WorldTimeViewHolder holderWorldTime =
                (WorldTimeViewHolder) holderWorld;
        final WorldTimeEntity currentItem =
                getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");

        holderWorldTime.binding.tcDate.setTimeZone(currentItem.getTimeZone());
        holderWorldTime.binding.tcTime.setTimeZone(currentItem.getTimeZone());
        // String.valueOf turns a null city name into the text "null" instead of failing.
        holderWorldTime.binding.tvCityName.setText(String.valueOf(currentItem.getCityName()));

        // UTC offset of the zone in seconds
        int offset = TimeZone.getTimeZone(currentItem.getTimeZone()).getOffset(System.currentTimeMillis()) / 1000;
        // The offset comes from TimeZone.getOffset at the current instant, so it includes daylight
        // saving when that is in effect.
        TextView timeOffset = holderWorldTime.binding.tvOffset;
        String offsetText;
        // Positive offsets get an explicit plus sign, e.g. 19800 seconds gives 19800/3600 = 5
        // hours and 1800/60 = 30 minutes, so the text is +05:30.
        if (offset > 0) {
            int hours = offset / 3600;
            int minutes = offset % 3600 / 60;
            // Locale.US keeps ASCII digits whatever the device locale is.
            Locale locale = Locale.US;
            offsetText = "+" + String.format(locale, "%02d:%02d", hours, minutes);
        } else {
            // Negative offsets are formatted from the absolute value and then prefixed with a
            // minus, e.g. -12600 gives 3 hours and 30 minutes, so the text is -03:30. Zero also
            // lands here and shows 00:00 with no sign.
            int absOffset = Math.abs(offset);
            int hours = absOffset / 3600;
            int minutes = absOffset % 3600 / 60;
            Locale locale = Locale.US;
            offsetText = (offset < 0 ? "-" : "") + String.format(locale, "%02d:%02d", hours, minutes);
        }
        timeOffset.setText(offsetText);

        // Reads the zone and formats back from the time clock after the zone was set above, for
        // the log line.
        TextClock timeClock = holderWorldTime.binding.tcTime;
        Logger logger = Logger.INSTANCE;
        String timeZone = timeClock.getTimeZone();
        CharSequence format12Hour = timeClock.getFormat12Hour();
        CharSequence format24Hour = timeClock.getFormat24Hour();
        boolean is24HourModeEnabled = timeClock.is24HourModeEnabled();
        logger.log("timeZone = " + timeZone + " - " + format12Hour + " - " + format24Hour + " - " + is24HourModeEnabled + " ");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType){
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row view itself.
        final WorldTimeItemBinding binding =
                WorldTimeItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);
        Intrinsics.checkNotNullExpressionValue(
                binding, "inflate(inflater, parent, false)"
        );

        // The listener is left at its default
        return new WorldTimeViewHolder(
                binding,
                null,
                2);
    }


    /**
     * Two entries count as the same item only if they are the same object. Their contents count as
     * equal whenever the city names match, so a changed zone or country with the same city does
     * not rebind the row.
     */
    public static final class WorldTimeDiffCallback extends DiffUtil.ItemCallback<WorldTimeEntity> {

        @Override
        public boolean areItemsTheSame(@NonNull final WorldTimeEntity oldItem,
                                       @NonNull final WorldTimeEntity newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull final WorldTimeEntity oldItem,
                                          @NonNull final WorldTimeEntity newItem) {
            return Intrinsics.areEqual(oldItem.getCityName(), newItem.getCityName());
        }
    }

    /**
     * Being static, it is created when the class loads, before any constructor hands it to
     * ListAdapter. All adapter instances share it.
     */
    public static final WorldTimeDiffCallback diffCallback = new WorldTimeDiffCallback();
}
