package time;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Serializable instant that holds its millisecond value and its chronology,
 * returned by f() and h().
 */
public abstract class BaseDateTime extends AbstractInstantText implements Serializable {

    /** Serialization version */
    private static final long serialVersionUID = -6728882245981L;

    /**
     * Both fields are volatile, so f() and h() on another thread see the latest write, but the
     * pair is not written atomically.
     */
    public volatile long millis;
    public volatile Chronology chronology;

    /**
     * Constructor using the specified millisecond instant
     * and the specified chronology.
     *
     * @param instant  the millisecond instant
     * @param chronology  the chronology
     */
    public BaseDateTime(long instant, Chronology chronology){
        super();
        Map<String, DateTimeZone> registry = DateTimeUtils.getDefaultTimeZoneNames();
        this.chronology = chronology;
        this.millis = instant;
        // the extreme instants take the chronology returned by G()
        if (instant == Long.MIN_VALUE || instant == Long.MAX_VALUE) {
            // At Long.MIN_VALUE or Long.MAX_VALUE, h() returns chronology.G() instead of the
            // argument; a null chronology then throws NullPointerException.
            this.chronology = this.chronology.withUTC();
        }
    }


    //-----------------------------------------------------------------------
    /**
     * Gets the millisecond instant.
     *
     * @return the millisecond instant.
     */
    @Override
    public long getMillis() {
        return millis;
    }

    @Override
    public Chronology getChronology() {
        return chronology;
    }


}
