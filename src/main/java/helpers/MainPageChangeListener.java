/*
 * Mirrors the pager position onto the navigation drawer: c checks the drawer item that PAGE_ITEMS
 * pairs with the given position. The order of PAGE_ITEMS must match the pager's page order,
 * because the position indexes it directly. A position of five or more makes c throw
 * ArrayIndexOutOfBoundsException.
 */
package helpers;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.allerex.R;
import com.google.android.material.navigation.NavigationView;

public class MainPageChangeListener implements ViewPager.h {
    /**
     * The drawer item of each page, in page order.
     */
    public static final int[] PAGE_ITEMS = {R.id.nav_elderex, R.id.nav_foryou, R.id.nav_photos, R.id.nav_status, R.id.nav_videos};

    public final ActivityMain activity;

    public MainPageChangeListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
        ((NavigationView) activity.binding.e).setCheckedItem(PAGE_ITEMS[position]);
    }
}
