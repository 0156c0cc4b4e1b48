/*
 * Scroll listener shared by four list screens, chosen by variant, that requests the next page once
 * the list can no longer scroll down. Cases 2 to 4 each check a flag on their screen and clear it
 * before loading. Repeated scroll events at the bottom then start only one load, until that
 * screen's response or error listener sets the flag again.
 */
package listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityFavourites;
import com.allerex.Activity.ActivityPhotos;
import com.allerex.Activity.ActivityText;
import com.allerex.Activity.ActivityVideos;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int variant;
    public final Object target;

    public LoadMoreScrollListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (variant) {
            case 1:
                // Unlike the other cases, this one does not check dy and does not change hasMore
                // itself. It runs on any scroll event at the bottom while hasMore is false.
                ActivityFavourites favourites = (ActivityFavourites) target;
                // loadMore leaves hasMore false after a page that returned rows
                if (!recyclerView.canScrollVertically(1) && !favourites.hasMore) {
                    ((ProgressBar) ActivityFavourites.binding.h).setVisibility(View.VISIBLE);
                    favourites.loadMore();
                }
                break;
            case 2:
                // canScrollVertically(1) returns false at the bottom of the list. dy > 0 limits
                // the check to downward scrolls, so onScrolled calls with dy 0 after layout do not
                // trigger a load.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && ActivityPhotos.loading) {
                    // Cleared before loadPhotos so that later scroll events wait.
                    // PhotosResponseListener sets it true only when the page had items, and
                    // PhotosErrorListener sets it true on every failure.
                    ActivityPhotos.loading = false;
                    ActivityPhotos.binding.loadingContainer.setVisibility(View.VISIBLE);
                    ((ActivityPhotos) target).loadPhotos();
                }
                break;
            case 3:
                ActivityText text = (ActivityText) target;
                if (dy > 0 && !recyclerView.canScrollVertically(1) && text.hasData) {
                    // Reset by QuoteResponseListener: true after a failure or a non-empty page.
                    text.hasData = false;
                    text.fetchQuotes();
                }
                break;
            case 4:
                ActivityVideos videos = (ActivityVideos) target;
                if (dy > 0 && !recyclerView.canScrollVertically(1) && videos.isVisible) {
                    // Reset by VideosCallback: true after a failure or a non-empty page.
                    videos.isVisible = false;
                    videos.binding.loadingContainer.setVisibility(View.VISIBLE);
                    videos.loadVideos();
                }
                break;
            default:
                break;
        }
    }
}
