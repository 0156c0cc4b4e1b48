package player;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.t_2;

import com.allerex.Activity.ActivityFullScreenPlayer;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    public final ActivityFullScreenPlayer activity;

    public VideoPagerAdapter(ActivityFullScreenPlayer activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public final int a() {
        return activity.fragments.size();
    }

    @Override
    public final t_2 getItem(int position) {
        return (t_2) activity.fragments.get(position);
    }
}
