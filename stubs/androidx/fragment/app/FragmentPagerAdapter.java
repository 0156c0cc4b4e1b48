// Stand-in for androidx FragmentPagerAdapter: each page is the view of the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import b.s.a.a_2;

public abstract class FragmentPagerAdapter extends a_2 {
    public final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract t_2 getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        t_2 fragment = getItem(position);
        manager.attach(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        manager.detach((t_2) object, container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((t_2) object).view == view;
    }
}
