package range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public int next;
    public final int last;

    public boolean hasMore;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // an empty progression runs the wrong way for its step
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        hasMore = hasElements;
        // An empty progression starts at last with hasMore false, so the first a() throws
        // NoSuchElementException.
        next = !hasElements ? last : first;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == last) {
            // the last element ends the iteration
            if (!hasMore) {
                throw new NoSuchElementException();
            }
            hasMore = false;
        } else {
            // Only values before last advance; e.g. first 1, last 7, step 3 yields 1, 4, 7.
            this.next = step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }
}
