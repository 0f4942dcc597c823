// Stand-in for the Google Mobile Ads internal type of i5.t0_2.a, under the name the decompiled NativeCachedAd
// imports it by (no such class exists in appcompat).
package androidx.appcompat.widget;

public final class n_2 {
}
