// Stand-in for the response parser of Firebase's bundled event transport (SwitchCallback kind 2); not reached.
package model;

import java.io.IOException;
import java.io.Reader;

public final class JsonParser {
    public static Object parse(Reader reader) throws IOException {
        throw new UnsupportedOperationException();
    }
}
