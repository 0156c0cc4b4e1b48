/*
 * Shows one page of the full-screen player: a banner ad when the isAd argument is set, otherwise a
 * VideoView for the url argument. Play and stop let the host start and pause a page as the pager
 * moves, and only video pages react to them.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import ads.BannerSetup;

import com.allerex.Activity.ActivityFullScreenPlayer;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selrilin.verticalviewpager.VerticalViewPager;

import utils.AppConstants;

public class PlayerFragment extends Fragment {
    public VideoView videoView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        Bundle arguments = getArguments();
        // Requires a non-null arguments bundle; the title becomes the page's content description.
        view.setContentDescription(arguments.getString("title"));
        if (arguments.getBoolean("isAd")) {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(new AdRequest(BannerSetup.requestBuilder(adView, AppConstants.adUnitId, 15)));
            ((FrameLayout) view).addView(adView);
            // Ad pages return before videoView is set, leaving it null, so play and stop do
            // nothing on them.
            return view;
        }
        videoView = view.findViewById(R.id.video_view);
        videoView.setVideoPath(arguments.getString("url"));
        ActivityFullScreenPlayer activity = (ActivityFullScreenPlayer) getActivity();
        // Starts playback only when this fragment's index in the activity's fragments list equals
        // the pager's current item; other pages wait for play.
        if (activity.fragments.indexOf(this) == ((VerticalViewPager) activity.binding.f).getCurrentItem()) {
            videoView.start();
        }
        return view;
    }

    public final void play() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public final void stop() {
        if (videoView != null) {
            videoView.pause();
        }
    }
}
