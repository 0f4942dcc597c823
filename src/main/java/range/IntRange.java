/*
 * A step-1 Kotlin progression from start to end with its own equality rules: any range whose first
 * value exceeds its last is empty, equal to every other empty range, and hashes to -1.
 */
package range;

/**
 * 整数的从小到大排序区间
 *
 */
public final class IntRange extends kotlin.ranges.IntProgression{
    public static final IntRange NULL_RANGE = null;

    public IntRange(int start, int end) {
        super(start, end, 1);
    }

    /**
     * 1..0 is empty, so EMPTY equals any other empty range, such as new IntRange(5, 2).
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public boolean equals(Object other) {
        // Only IntRange instances can be equal; other progressions with the same bounds are not.
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange)other).isEmpty()) {
                return true;
            } else {
                return this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash;
        if (isEmpty()) {
            hash = -1;
        } else {
            int first = this.getFirst();
            int prime = 31;
            // Example: first 2 and last 5 give 2 * 31 + 5 = 67; int overflow wraps.
            int scaled = first * prime;
            int last = this.getLast();
            hash = scaled + last;
        }

        return hash;
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public String toString() {
        // Prints the bounds even when the range is empty, for example "1..0".
        return this.getFirst() + ".." + this.getLast();
    }
}
