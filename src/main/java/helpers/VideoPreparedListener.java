/*
 * Once the media player reports that it is prepared, hides the LinearLayout in ActivityPayer's
 * binding field e, so that layout disappears when the video can play.
 */
package helpers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.allerex.Activity.ActivityPayer;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityPayer activity;

    public VideoPreparedListener(ActivityPayer activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        ((LinearLayout) activity.binding.e).setVisibility(View.GONE);
    }
}
