/*
 * Holds a root RelativeLayout in b, returned by getRoot, four views c to f, and the constructor's
 * final variant argument in a.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class PlayerBinding {
    public final int a;
    public final RelativeLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    public PlayerBinding(RelativeLayout root, View c, View d, View e, View f, int variant) {
        this.a = variant;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public final RelativeLayout getRoot() {
        return b;
    }
}
