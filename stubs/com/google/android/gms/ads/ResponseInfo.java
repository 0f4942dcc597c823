// Stand-in for Google Mobile Ads' ResponseInfo.
package com.google.android.gms.ads;

public final class ResponseInfo {
    /** No mediation in the stand-in: no adapter served the ad. */
    public String getMediationAdapterClassName() {
        return null;
    }
}
