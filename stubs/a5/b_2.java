// Stand-in for Google Mobile Ads' AdListener (obfuscated name a5.b_2 the app calls): b closed, c failed to load,
// d impression, g opened, r clicked.
package a5;

public abstract class b_2 {
    public void b() {
    }

    public void c(k_2 error) {
    }

    public void d() {
    }

    public void g() {
    }

    public void r() {
    }
}
