/*
 * Turns the standard horizontal pager into a vertical one by swapping each touch event's X and Y
 * before the base class sees it. The constructor installs a vertical page transformer and disables
 * overscroll.
 */
package com.selrilin.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import transformer.VerticalPageTransformer;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        VerticalPageTransformer transformer = new VerticalPageTransformer(this);
        // Checked before F0 is assigned, so q() runs only when no transformer was set before.
        boolean needsPopulate = F0 == null;
        // install the page transformer
        F0 = transformer;
        setChildrenDrawingOrderEnabled(true);
        H0 = 2;
        G0 = 2;
        if (needsPopulate) {
            q();
        }
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // X and Y are swapped so the horizontal paging logic handles vertical gestures
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        event.setLocation(event.getY(), event.getX());
        if (super.onInterceptTouchEvent(event)) {
            intercepted = true;
        }
        // Swaps back so the event keeps its real coordinates if the pager does not intercept it.
        event.setLocation(event.getY(), event.getX());
        return intercepted;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.setLocation(event.getY(), event.getX());
        return super.onTouchEvent(event);
    }
}
