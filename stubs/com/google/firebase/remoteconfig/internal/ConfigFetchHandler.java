// Stand-in for Firebase Remote Config internals (a fetch response) that DispatchCallback kind 7 wraps.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }
}
