/*
 * Holds a root layout, a RecyclerView, a banner container, a loading container with its
 * ProgressBar, and an int variant. It offers two constructors that differ only in argument order
 * and the variant they set.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class TextBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final RecyclerView a;
    public final RelativeLayout bottomBanner;
    public final LinearLayout loadingContainer;
    public final ProgressBar progressBar;
    public final int variant;

    public TextBinding(RelativeLayout root, RecyclerView recyclerView, RelativeLayout bottomBanner, LinearLayout loadingContainer, ProgressBar progressBar, int variant) {
        this.root = root;
        this.recyclerView = recyclerView;
        // Gives the same RecyclerView a second name, so recyclerView and a always refer to one
        // list.
        this.a = recyclerView;
        this.bottomBanner = bottomBanner;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.variant = variant;
    }

    /**
     * Takes the list last and fixes variant at 0, delegating to the main constructor.
     */
    public TextBinding(RelativeLayout root, RelativeLayout bottomBanner, LinearLayout loadingContainer, ProgressBar progressBar, RecyclerView list) {
        this(root, list, bottomBanner, loadingContainer, progressBar, 0);
    }
}
