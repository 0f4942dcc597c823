// Stand-in for Google Mobile Ads' OnPaidEventListener, under the name the app calls.
package ads;

public interface PaidEventListener {
    void onPaidEvent(AdValue adValue);
}
