package app.ui.handlers;

import com.my.tools.worldtime.datamodel.TimeZoneEntity;

import java.util.Comparator;

/**
 * Orders zones by city name, the order the letter headers and the index bar rely on.
 */
public final class TimeZoneComparator<T extends TimeZoneEntity> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return a.getCityName().compareTo(b.getCityName());
    }
}
