// Stand-in for a pending item (transport context) of Firebase's bundled event transport.
package transport;

public interface Item {
}
