/*
 * Tab selection listener for variant 1: it moves ActivityMain's ViewPager, held in binding field
 * d, to the selected tab's index. Other variants do nothing.
 */
package helpers;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.google.android.material.tabs.TabLayout;

public final class MainTabListener implements TabLayout.OnTabSelectedListener {
    public final ActivityMain activity;
    public final int variant;

    public MainTabListener(ActivityMain activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (variant) {
            // The tab index is used directly as the page index, so tabs and pages must be in the
            // same order.
            case 1:
                ((ViewPager) activity.binding.d).setCurrentItem(tab.getPosition());
                break;
        }
    }
}
