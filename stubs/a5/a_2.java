// Stand-in for Google Mobile Ads' AdError (obfuscated name a5.a_2 the app calls): a = code, b = message.
package a5;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
