// Stand-in for Google Mobile Ads' ResponseInfo; a() is the mediation adapter class name (obfuscated name the app calls).
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** No mediation in the stand-in: no adapter served the ad. */
    public String a() {
        return null;
    }
}
