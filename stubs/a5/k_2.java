// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name a5.k_2 the app calls).
package a5;

public final class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
