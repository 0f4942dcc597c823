// Stand-in for the JSON encoder of Firebase's bundled event transport: writes a request body (SwitchCallback kind 2).
package json;

import java.io.IOException;
import java.io.Writer;

public interface StreamWriter {
    void write(Object value, Writer writer) throws IOException;
}
