// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated names a5.e_2, a5.e_2.a_2 the app calls).
package a5;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
