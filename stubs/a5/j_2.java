// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated name a5.j_2 the app calls): a clicked,
// b dismissed, c failed to show, d impression, e shown.
package a5;

public abstract class j_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
