// Stand-in for Firebase's bundled event store: its default encoding and the callbacks of SwitchCallback kinds 3 and 4.
package persistence;

import encoding.Encoding;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding();

    public interface Producer {
        Object produce();
    }

    public interface DbFunction {
        Object apply(Object input);
    }
}
