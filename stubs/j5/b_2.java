// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated name j5.b_2 the app calls): b loaded, a failed.
package j5;

import a5.k_2;

public abstract class b_2 {
    public abstract void b(Object ad);

    public abstract void a(k_2 error);
}
