/*
 * Restarts ActivityPayer's VideoView, held in binding field f, each time the media finishes, so
 * the video plays again after every completion.
 */
package helpers;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.allerex.Activity.ActivityPayer;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityPayer activity;

    public VideoCompletionListener(ActivityPayer activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        ((VideoView) activity.binding.f).start();
    }
}
