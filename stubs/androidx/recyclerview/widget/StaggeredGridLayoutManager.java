// Stand-in for androidx StaggeredGridLayoutManager: a vertical grid of spanCount columns.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public StaggeredGridLayoutManager() {
        this(2, VERTICAL);
    }

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        spans = spanCount;
    }
}
