// Stand-in for Google Mobile Ads' internal no-op native ad loader (obfuscated name ads.component.pn the app calls).
package ads.component;

public final class pn {
}
