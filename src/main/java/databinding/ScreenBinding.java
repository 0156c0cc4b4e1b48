/*
 * Holds six views a to f and the constructor's final variant argument in g, each final and
 * assigned once in argument order.
 */
package databinding;

import android.view.View;

public final class ScreenBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final int g;

    public ScreenBinding(View a, View b, View c, View d, View e, View f, int variant) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = variant;
    }
}
