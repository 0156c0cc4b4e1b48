/*
 * Fragment pager adapter that reads the activity's fragments list directly rather than keeping its
 * own, so the page count follows that list. ForYouCallback appends to the list and then calls
 * notifyDataSetChanged.
 */
package player;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.allerex.Activity.ActivityFullScreenPlayer;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    public final ActivityFullScreenPlayer activity;

    public VideoPagerAdapter(ActivityFullScreenPlayer activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }
}
