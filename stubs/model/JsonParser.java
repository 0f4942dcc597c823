// Stand-in for the response parser of Firebase's bundled event transport (SwitchCallback kind 2); not reached.
package model;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    /** Reads a JSON response and its wait before the next request. */
    public static Object parse(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = reader.read(buffer)) > 0; ) text.append(buffer, 0, n);
        try {
            ResponseBody body = new ResponseBody();
            body.delayMillis = new JSONObject(text.toString()).optLong("nextRequestWaitMillis");
            return body;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
