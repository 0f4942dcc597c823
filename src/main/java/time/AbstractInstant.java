package time;

import org.joda.time.ReadableInstant;

import org.joda.time.field.FieldUtils;

import org.joda.time.format.ISODateTimeFormat;

import org.joda.convert.ToString;

/**
 * Abstract instant that implements comparison, equality, hashing and toString
 * on top of getMillis() and getChronology(), which
 * subclasses provide.
 */

public abstract class AbstractInstant implements ReadableInstant {

    @Override
    public int compareTo(ReadableInstant other) {
        // A null argument throws NullPointerException at getMillis().
        ReadableInstant instant = other;
        if (this == instant) {
            return 0;
        } else {
            long otherMillis = instant.getMillis();
            long thisMillis = this.getMillis();
            if (thisMillis == otherMillis) {
                return 0;
            } else {
                return thisMillis < otherMillis ? -1 : 1;
            }
        }
    }



    //-----------------------------------------------------------------------
    /**
     * Formats this instant with the shared formatter.
     *
     * @return the formatted instant.
     */
    @Override
    @ToString
    public String toString() {

        return ISODateTimeFormat.dateTime().print(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadableInstant)) {
            return false;
        } else {
            ReadableInstant instant = (ReadableInstant)other;
            // compareTo() reads only getMillis(), so it can return 0 for instants that equals()
            // rejects when FieldUtils.equals returns false for their chronologies.
            return this.getMillis() == instant.getMillis() && FieldUtils.equals(this.getChronology(), instant.getChronology());
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millis to 32 bits as Long.hashCode does, then adds the chronology's
        // hash; a null chronology throws here.
        return (int)(this.getMillis() ^ this.getMillis() >>> 32) + this.getChronology().hashCode();
    }
}
