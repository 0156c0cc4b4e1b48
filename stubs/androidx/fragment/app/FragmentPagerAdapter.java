// Stand-in for androidx FragmentPagerAdapter: each page is the view of the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;


public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Calls getItem each time; AndroidX reuses an existing fragment for the position instead.
        Fragment fragment = getItem(position);
        manager.attach(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.detach((Fragment) object, container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }
}
