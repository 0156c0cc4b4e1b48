// Stand-in for androidx RecyclerView: one bound row per item in a scrolling vertical list, grid or flow.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Unlike AndroidX, every item gets its own bound view at once, with no view recycling, fling or
 * item animation.
 */
public class RecyclerView extends ViewGroup {

    public static class y {
        public final View itemView;
        int type;

        public y(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class f {
        public void onChanged() {
        }
    }

    public static class d<VH extends y> {
        private final ArrayList<f> observers = new ArrayList<>();

        public int a() {
            return 0;
        }

        public int b(int position) {
            return 0;
        }

        public VH e(ViewGroup parent, int viewType) {
            return null;
        }

        public void m(VH holder, int position) {
        }

        public void c(RecyclerView recyclerView) {
        }

        public void f(RecyclerView recyclerView) {
        }

        public boolean g(VH holder) {
            return false;
        }

        public void h(VH holder) {
        }

        public void i(VH holder) {
        }

        public void j(VH holder) {
        }

        public void k(f observer) {
            observers.add(observer);
        }

        public void l(f observer) {
            observers.remove(observer);
        }

        public final void d() {
            for (f observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyDataSetChanged() {
            d();
        }
    }

    public abstract static class LayoutManager {
        protected int spans = 1;
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    private final f observer = new f() {
        @Override
        public void onChanged() {
            // Rebinds at once on each change notice; AndroidX only marks the data changed and
            // rebinds on the next layout pass.
            bind();
        }
    };
    private final ArrayList<y> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private d adapter;
    private LayoutManager layoutManager;
    private int contentHeight;
    private boolean dataChanged;
    private boolean dragging;
    private float downY;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        String manager = attribute(context, attrs, "layoutManager");
        // Only a GridLayoutManager named in XML is built here, and any other name leaves none set;
        // AndroidX builds any layoutManager class named there by reflection.
        if (manager != null && manager.endsWith("GridLayoutManager")) {
            layoutManager = new GridLayoutManager(context, Integer.parseInt(attribute(context, attrs, "spanCount")));
        }
    }

    private static String attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = values.getString(0);
        values.recycle();
        return value;
    }

    /**
     * The flag is dropped here, while AndroidX stores it and reports it through hasFixedSize.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public d getAdapter() {
        return adapter;
    }

    public void setAdapter(d adapter) {
        if (this.adapter != null) {
            while (!holders.isEmpty()) {
                drop(holders.remove(holders.size() - 1));
            }
            this.adapter.l(observer);
            this.adapter.f(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.k(observer);
            adapter.c(this);
        }
        bind();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    private void bind() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            drop(holders.remove(holders.size() - 1));
        }
        for (int position = 0; position < count; position++) {
            int type = adapter.b(position);
            y holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.type != type) {
                if (holder != null) {
                    drop(holder);
                }
                holder = adapter.e(this, type);
                holder.type = type;
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, position);
                adapter.h(holder);
            }
            adapter.m(holder, position);
        }
        dataChanged = true;
        requestLayout();
    }

    private void drop(y holder) {
        removeView(holder.itemView);
        adapter.i(holder);
        adapter.j(holder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // With no layout manager the items stack in one column here; AndroidX lays out nothing
        // until one is set.
        int spans = layoutManager == null ? 1 : layoutManager.spans;
        int cellSpec = spans > 0 ? MeasureSpec.makeMeasureSpec(inner / spans, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellSpec, params.leftMargin + params.rightMargin, params.width),
                    getChildMeasureSpec(unspecified, params.topMargin + params.bottomMargin, params.height));
        }
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        contentHeight = place(r - l, true);
        scrollTo(0, getScrollY());
        if (dataChanged) {
            dataChanged = false;
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, 0, 0);
            }
        }
    }

    private int place(int width, boolean layout) {
        int spans = layoutManager == null ? 1 : layoutManager.spans;
        int inner = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (spans > 0) {
                if (column == spans) {
                    top += rowHeight;
                    rowHeight = 0;
                    column = 0;
                }
                x = column++ * inner / spans;
            } else if (x > 0 && x + w > inner) {
                top += rowHeight;
                rowHeight = 0;
                x = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + params.leftMargin;
                int childTop = top + params.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
            if (spans == 0) {
                x += w;
            }
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
        return top + rowHeight + getPaddingBottom();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps y and scrolls there; AndroidX's scrollTo only logs a warning, leaving scrollBy or
        // scrollToPosition to move the list.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging
                && Math.abs(event.getY() - downY) > touchSlop) {
            startDrag(event.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    startDrag(event.getY());
                }
                if (dragging) {
                    scrollBy(0, (int) (lastY - event.getY()));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A released drag goes straight to idle here; AndroidX may fling first and
                    // report the settling state.
                    setScrollState(0);
                }
                break;
        }
        return true;
    }

    private void startDrag(float y) {
        dragging = true;
        lastY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(1);
    }

    private void setScrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
