// Stand-in for Google Mobile Ads' internal client API (obfuscated name ads.component.xk the app calls).
package ads.component;

public final class xk {
}
