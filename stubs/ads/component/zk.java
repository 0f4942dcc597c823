// Stand-in for Google Mobile Ads' internal client holder (obfuscated name ads.component.zk the app calls):
// f is the holder, b its client API.
package ads.component;

public final class zk {
    public static final zk f = new zk();
    public final xk b = new xk();
}
