// Stand-in for Google Mobile Ads' internal mediation adapter factory (obfuscated name ads.component.cw the app calls).
package ads.component;

public final class cw {
}
