// Stand-in for androidx ViewPager: horizontal pages from a PagerAdapter, swiped or set, with listeners and a page transformer.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;


public class ViewPager extends ViewGroup {

    public interface h {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public List<h> W;
    public List<h> t0;
    public PageTransformer F0;
    public int G0;
    public int H0;

    private final SparseArray<Object> pages = new SparseArray<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            q();
        }
    };
    private final int touchSlop;
    private PagerAdapter adapter;
    private h pageChangeListener;
    private int current;
    private int offscreenLimit = 1;
    private int pageMargin;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        W = t0 = new ArrayList<>();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            for (int i = 0; i < pages.size(); i++) {
                this.adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
            }
            pages.clear();
        }
        this.adapter = adapter;
        current = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        q();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean selected = item != current;
        current = item;
        q();
        // Jumps straight to the page; AndroidX animates the scroll to it once the pager has been
        // laid out.
        scrollTo(item * pageWidth(), 0);
        if (selected) {
            for (h listener : listeners()) {
                listener.c(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        q();
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public void setPageMargin(int marginPixels) {
        pageMargin = marginPixels;
        requestLayout();
    }

    public void b(h listener) {
        W.add(listener);
    }

    public void setOnPageChangeListener(h listener) {
        W.remove(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) {
            W.add(listener);
        }
    }

    private List<h> listeners() {
        List<h> all = new ArrayList<>();
        if (W != null) {
            all.addAll(W);
        }
        if (t0 != null && t0 != W) {
            all.addAll(t0);
        }
        return all;
    }

    public void q() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (position >= count || Math.abs(position - current) > offscreenLimit) {
                adapter.destroyItem(this, position, pages.valueAt(i));
                pages.removeAt(i);
            }
        }
        int last = Math.min(count - 1, current + offscreenLimit);
        for (int position = Math.max(0, current - offscreenLimit); position <= last; position++) {
            if (pages.indexOfKey(position) < 0) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        requestLayout();
    }

    private int clientWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageWidth() {
        return clientWidth() + pageMargin;
    }

    private int positionOf(View child) {
        for (int i = 0; i < pages.size(); i++) {
            if (adapter.isViewFromObject(child, pages.valueAt(i))) {
                return pages.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            if (position >= 0) {
                int left = getPaddingLeft() + position * pageWidth();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        scrollTo(current * pageWidth(), 0);
        transformPages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int width = pageWidth();
        if (width > 0) {
            for (h listener : listeners()) {
                listener.a(l / width, (l % width) / (float) width, l % width);
            }
        }
        transformPages();
    }

    private void transformPages() {
        int width = clientWidth();
        if (F0 == null || width <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setLayerType(H0, null);
            F0.transformPage(child, (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) width);
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return G0 == 2 ? childCount - 1 - drawingPosition : drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                // Takes over any mostly horizontal drag past the slop; AndroidX first lets a child
                // that can scroll that way keep the drag.
                if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    startDrag(event.getX());
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event.getX());
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * pageWidth();
                    // The scroll stops at the first and last page with no edge glow; AndroidX
                    // shows an overscroll edge effect when pulled past either end.
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - event.getX()))), 0);
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = getScrollX() / (float) pageWidth();
                    // There is no velocity check here, so a drag that passes a quarter page toward
                    // the next page lands there: at offset 2.3 with the finger moving left,
                    // floor(3.05) gives page 3. AndroidX also weighs fling speed.
                    setCurrentItem((int) Math.floor(offset + (downX > event.getX() ? 0.75f : 0.25f)));
                    for (h listener : listeners()) {
                        // The state goes straight to idle (0) after a release; AndroidX reports
                        // settling (2) while the page scrolls into place, and only then idle.
                        listener.b(0);
                    }
                }
                break;
        }
        return true;
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (h listener : listeners()) {
            listener.b(1);
        }
    }
}
