// Stand-in for the payload encoding type of Firebase's bundled event transport (EventStore.DEFAULT_ENCODING).
package encoding;

public final class Encoding {
}
