package androidx.recyclerview.widget;

import android.view.View;
import android.widget.ProgressBar;

import com.allerex.Activity.ActivityFavourites;
import com.allerex.Activity.ActivityPhotos;
import com.allerex.Activity.ActivityText;
import com.allerex.Activity.ActivityVideos;

public final class m_2 extends RecyclerView.OnScrollListener {
    public final int a;
    public final Object b;

    public m_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (a) {
            case 1:
                ActivityFavourites favourites = (ActivityFavourites) b;
                // loadMore leaves hasMore false after a page that returned rows
                if (!recyclerView.canScrollVertically(1) && !favourites.hasMore) {
                    ((ProgressBar) ActivityFavourites.binding.h).setVisibility(View.VISIBLE);
                    favourites.loadMore();
                }
                break;
            case 2:
                if (dy > 0 && !recyclerView.canScrollVertically(1) && ActivityPhotos.loading) {
                    ActivityPhotos.loading = false;
                    ActivityPhotos.binding.loadingContainer.setVisibility(View.VISIBLE);
                    ((ActivityPhotos) b).loadPhotos();
                }
                break;
            case 3:
                ActivityText text = (ActivityText) b;
                if (dy > 0 && !recyclerView.canScrollVertically(1) && text.hasData) {
                    text.hasData = false;
                    text.fetchQuotes();
                }
                break;
            case 4:
                ActivityVideos videos = (ActivityVideos) b;
                if (dy > 0 && !recyclerView.canScrollVertically(1) && videos.isVisible) {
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
