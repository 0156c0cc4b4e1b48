// Stand-in for Google Mobile Ads' AdRequest.Builder (a minified class; the int picks its variant).
package g;

public class a0_2 {
    public final int variant;

    public a0_2(int variant) {
        this.variant = variant;
    }
}
