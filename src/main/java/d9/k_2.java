package d9;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.google.android.material.tabs.TabLayout;

public final class k_2 implements TabLayout.OnTabSelectedListener {
    public final ActivityMain a;
    public final int b;

    public k_2(ActivityMain activity, int variant) {
        this.a = activity;
        this.b = variant;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (b) {
            case 1:
                ((ViewPager) a.binding.d).setCurrentItem(tab.getPosition());
                break;
        }
    }
}
