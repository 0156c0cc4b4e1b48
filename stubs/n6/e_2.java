// Stand-in for Google Mobile Ads' AdRequest.
package n6;

import g.a0_2;

public class e_2 {
    public final a0_2 builder;

    public e_2(a0_2 builder) {
        this.builder = builder;
    }
}
