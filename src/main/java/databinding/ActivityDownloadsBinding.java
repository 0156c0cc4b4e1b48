/*
 * Holds a root RelativeLayout and three child views, each final and assigned once by the
 * constructor, so callers reach them as fields instead of looking them up.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ActivityDownloadsBinding {
    public final RelativeLayout rootView;
    public final View bottomBanner;
    public final View downloadedNotFound;
    public final View savedRv;

    public ActivityDownloadsBinding(RelativeLayout rootView, View bottomBanner, View downloadedNotFound, View savedRv) {
        this.rootView = rootView;
        this.bottomBanner = bottomBanner;
        this.downloadedNotFound = downloadedNotFound;
        this.savedRv = savedRv;
    }
}
