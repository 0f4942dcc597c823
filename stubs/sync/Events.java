// Stand-in for the synchronisation guard of Firebase's bundled event transport: the critical section (DispatchCallback kinds 1, 2).
package sync;

public interface Events {
    interface Listener {
        Object execute();
    }
}
