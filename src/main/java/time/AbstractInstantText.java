package time;

import org.joda.convert.ToString;

/**
 * Abstract instant whose string form is marked with Joda-Convert's {@link ToString}.
 */
public abstract class AbstractInstantText extends AbstractInstant{
    //-----------------------------------------------------------------------
    /**
     * Formats this instant with the shared formatter.
     *
     * @return the formatted instant.
     */
    @Override
    @ToString
    public String toString() {
        // Output matches AbstractInstant.toString(); this override adds the @ToString mark for
        // Joda-Convert.
        return super.toString();
    }

}
