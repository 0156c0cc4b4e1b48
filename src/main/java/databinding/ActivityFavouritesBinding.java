/*
 * Holds a RelativeLayout as a and seven further views b to h, each final and set once by the
 * constructor in argument order.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityFavouritesBinding {
    public final RelativeLayout a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    public ActivityFavouritesBinding(RelativeLayout a, View b, View c, View d, View e, View f, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
