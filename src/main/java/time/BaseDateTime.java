package time;

import bc.a_2;
import bc.d_2;
import bc.f_2;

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
    public volatile a_2 chronology;

    /**
     * Constructor using the specified millisecond instant
     * and the specified chronology.
     *
     * @param instant  the millisecond instant
     * @param chronology  the chronology
     */
    public BaseDateTime(long instant, a_2 chronology){
        super();
        AtomicReference<Map<String, f_2>> registry = d_2.a;
        this.chronology = chronology;
        this.millis = instant;
        // the extreme instants take the chronology returned by G()
        if (instant == Long.MIN_VALUE || instant == Long.MAX_VALUE) {
            // At Long.MIN_VALUE or Long.MAX_VALUE, h() returns chronology.G() instead of the
            // argument; a null chronology then throws NullPointerException.
            this.chronology = this.chronology.G();
        }
    }


    //-----------------------------------------------------------------------
    /**
     * Gets the millisecond instant.
     *
     * @return the millisecond instant.
     */
    @Override
    public long f() {
        return millis;
    }

    @Override
    public a_2 h() {
        return chronology;
    }


}
