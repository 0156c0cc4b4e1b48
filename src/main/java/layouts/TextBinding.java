/*
 * Holds three views that ActivityText's code reaches through binding: the list, the bottom banner
 * and the loading panel. The root, progress bar and variant arguments are accepted but not kept.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TextBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout bottomBanner;
    public final LinearLayout loadingContainer;

    public TextBinding(RelativeLayout root, RecyclerView recyclerView, RelativeLayout bottomBanner, LinearLayout loadingContainer, ProgressBar progressBar, int variant) {
        this.recyclerView = recyclerView;
        this.bottomBanner = bottomBanner;
        this.loadingContainer = loadingContainer;
    }
}
