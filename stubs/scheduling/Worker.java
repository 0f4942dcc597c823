// Stand-in for the work initializer of Firebase's bundled event transport: its store and dispatcher (DispatchCallback kind 2).
package scheduling;

import transport.Item;

public class Worker {
    public Store store;
    public Dispatcher dispatcher;

    public interface Store {
        Iterable<Item> pendingItems();
    }

    public interface Dispatcher {
        void dispatch(Item item, int attempt);
    }
}
