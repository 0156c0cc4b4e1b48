package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.t_2;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<t_2> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public MainPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public final void addFragment(t_2 fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final t_2 getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int a() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
