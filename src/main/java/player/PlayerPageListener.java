/*
 * Keeps one player running: when c receives a position, the fragment at that index in
 * ActivityFullScreenPlayer.fragments plays and every other fragment stops.
 */
package player;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityFullScreenPlayer;

import fragment.PlayerFragment;

public class PlayerPageListener implements ViewPager.h {
    public final ActivityFullScreenPlayer activity;
    public final int variant;

    public PlayerPageListener(ActivityFullScreenPlayer activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
        for (int i = 0; i < activity.fragments.size(); i++) {
            // Every entry must be a PlayerFragment because each one is cast. A position outside
            // the list stops all of them.
            PlayerFragment fragment = (PlayerFragment) activity.fragments.get(i);
            if (i == position) {
                fragment.play();
            } else {
                fragment.stop();
            }
        }
    }
}
