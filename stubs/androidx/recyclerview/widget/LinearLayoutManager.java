// Stand-in for androidx LinearLayoutManager: a vertical list, one row per item.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
