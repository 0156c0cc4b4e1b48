/*
 * Checks VerticalViewPager laid out at 100 by 200 with three plain pages. A mostly sideways drag
 * must leave it on page 0, while an upward drag of 110 px, over half the height, must select page
 * 1, report it to the listener and stack the pages vertically: page 1 at the top, page 0 one
 * height above and page 2 one height below.
 */
package com.selrilin.verticalviewpager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerticalViewPagerTest {

    @Test
    public void upwardDragShowsTheNextPageFromBelowAndSidewaysDragDoesNot() {
        VerticalViewPager pager = new VerticalViewPager(RuntimeEnvironment.getApplication(), null);
        View[] pages = new View[3];
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                pages[position] = new View(container.getContext());
                container.addView(pages[position]);
                return pages[position];
            }
        });
        // A one-slot array so the anonymous listener can record the position its c receives; after
        // the swipe it must hold 1.
        int[] selected = {-1};
        pager.b(new ViewPager.h() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int position) {
                selected[0] = position;
            }
        });
        // The pager is measured and laid out before any touch, so it has a size to page against.
        layout(pager);

        // An 80 px move to the left with no vertical change.
        drag(pager, 90, 100, 10, 100);
        assertEquals(0, pager.getCurrentItem());

        drag(pager, 50, 150, 50, 40);
        // Laid out again after the swipe so the page positions read below reflect the new item.
        layout(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selected[0]);
        // Page 1's left edge plus translation must cancel scrollX and its top must be 0; pages 0
        // and 2 sit at -200 and 200.
        assertEquals(0f, pages[1].getLeft() + pages[1].getTranslationX() - pager.getScrollX(), 0.01f);
        assertEquals(0f, pages[1].getTop() + pages[1].getTranslationY(), 0.01f);
        assertEquals(-200f, pages[0].getTop() + pages[0].getTranslationY(), 0.01f);
        assertEquals(200f, pages[2].getTop() + pages[2].getTranslationY(), 0.01f);
    }

    private static void layout(View view) {
        // Exact specs fix the height at 200, the step between the page tops checked above.
        view.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
    }

    /**
     * Sends down, a move to the midpoint, a move to the end and up, 10 ms apart from one start
     * time.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
