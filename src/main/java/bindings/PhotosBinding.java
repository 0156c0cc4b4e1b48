/*
 * Holds the root layout and four child views of one screen, plus a variant number set at
 * construction. getRoot returns the root unchanged, and every field is final, so the binding never
 * changes after construction.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;

public final class PhotosBinding {
    public final RelativeLayout root;
    public final View pager;
    public final View animationView;
    public final RelativeLayout bottomBanner;
    public final View goBack;
    public final int variant;

    public PhotosBinding(RelativeLayout root, View pager, View animationView, RelativeLayout bottomBanner, View goBack, int variant) {
        this.root = root;
        this.pager = pager;
        this.animationView = animationView;
        this.bottomBanner = bottomBanner;
        this.goBack = goBack;
        this.variant = variant;
    }

    public final RelativeLayout getRoot() {
        return root;
    }
}
