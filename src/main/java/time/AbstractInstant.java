package time;

import bc.m_2;

import e.h_2;

import fc.i_2;

import org.joda.convert.ToString;

/**
 * Abstract instant that implements comparison, equality, hashing and toString
 * on top of f() (the millisecond instant) and h() (the chronology), which
 * subclasses provide.
 */

public abstract class AbstractInstant implements m_2 {

    @Override
    public int compareTo(Object other) {
        // A non-m_2 argument throws ClassCastException; null throws NullPointerException at f().
        m_2 instant = (m_2)other;
        if (this == instant) {
            return 0;
        } else {
            long otherMillis = instant.f();
            long thisMillis = this.f();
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

        return i_2.E.b(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof m_2)) {
            return false;
        } else {
            m_2 instant = (m_2)other;
            // compareTo() reads only f(), so it can return 0 for instants that equals() rejects
            // when h_2.b returns false for their h() values.
            return this.f() == instant.f() && h_2.b(this.h(), instant.h());
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit millis to 32 bits as Long.hashCode does, then adds h()'s hash; a null
        // h() throws here.
        return (int)(this.f() ^ this.f() >>> 32) + this.h().hashCode();
    }
}
