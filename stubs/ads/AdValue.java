// Stand-in for Google Mobile Ads' AdValue (the paid value of a shown ad), under the name the app calls.
package ads;

public final class AdValue {
    public final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }
}
