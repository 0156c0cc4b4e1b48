/*
 * Keeps ActivityPhotosVP's position field equal to the int last passed to c. The methods a and b
 * ignore their arguments, and type is kept exactly as it was given.
 */
package handlers;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityPhotosVP;

public class PageChangeListener implements ViewPager.h {
    public final ActivityPhotosVP activity;
    public final int type;

    public PageChangeListener(ActivityPhotosVP activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
        activity.position = position;
    }
}
