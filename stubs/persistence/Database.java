// Stand-in for Firebase's bundled event store: a metadata row and two callback interfaces (DispatchCallback kind 4, openTransaction).
package persistence;

public final class Database {
    public static final class Row {
        public Row(String key, String value, Object extra) {}
    }

    public interface RowsListener {
        Object apply(Object cursor);
    }

    public interface ResultListener {
        Object openTransaction();
    }
}
