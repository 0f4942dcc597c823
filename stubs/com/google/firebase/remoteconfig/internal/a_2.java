// Stand-in for Firebase Remote Config internals (obfuscated a_2.a_3, a fetch response) that DispatchCallback kind 7 wraps.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static class a_3 {
    }
}
