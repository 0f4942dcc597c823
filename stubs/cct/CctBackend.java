// Stand-in for the HTTP backend of Firebase's bundled event transport as SwitchCallback kind 2 uses it (request, response).
package cct;

import java.net.URL;

public class CctBackend {
    public int readTimeoutMs;
    public Object serializer;

    public static class Request {
        public URL url;
        public String apiKey;
        public Object body;
    }

    public static class Response {
        public Response(int code, URL redirectUrl, long nextRequestMillis) {}
    }
}
