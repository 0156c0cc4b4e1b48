/*
 * Holds a root RelativeLayout and three child views as final fields, each assigned once by the
 * constructor from its matching argument.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityImageViewBinding {
    public final RelativeLayout root;
    public final View back;
    public final View bottomBanner;
    public final View imageView;

    public ActivityImageViewBinding(RelativeLayout root, View back, View bottomBanner, View imageView) {
        this.root = root;
        this.back = back;
        this.bottomBanner = bottomBanner;
        this.imageView = imageView;
    }
}
