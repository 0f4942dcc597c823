// Stand-in for the parsed response of Firebase's bundled event transport: the delay before the next request.
package model;

public class ResponseBody {
    public long delayMillis;
}
