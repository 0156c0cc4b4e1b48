/*
 * Stores the int passed to c into ActivityTextVP.position. The methods a and b ignore their
 * arguments, and the variant argument is not kept.
 */
package listeners;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityTextVP;

public class PageChangeListener implements ViewPager.h {
    public final ActivityTextVP activity;

    public PageChangeListener(ActivityTextVP activity, int variant) {
        this.activity = activity;
    }

    @Override
    public final void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
        activity.position = position;
    }
}
