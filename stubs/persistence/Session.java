// Stand-in for a loader of Firebase's bundled event transport whose result DispatchCallback kind 1 returns.
package persistence;

public interface Session {
    Object load();
}
