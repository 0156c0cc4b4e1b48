// Stand-in for androidx SwipeRefreshLayout: a frame that shows a spinner over its content while refreshing.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    private ProgressBar spinner;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a plain ProgressBar child; AndroidX draws its own circular spinner instead.
     */
    public void setRefreshing(boolean refreshing) {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }
}
