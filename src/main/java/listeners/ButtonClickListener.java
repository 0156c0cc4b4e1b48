/*
 * Click handler for ActivityTextVP. Variant 0 closes the activity, and variant 1 toggles
 * text-to-speech.
 */
package listeners;

import android.view.View;

import com.allerex.Activity.ActivityTextVP;

public class ButtonClickListener implements View.OnClickListener {
    public final ActivityTextVP activity;
    public final int variant;

    public ButtonClickListener(ActivityTextVP activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                activity.finish();
                break;
            case 1:
                // isPlaying decides whether to stop or to speak, and each click flips it after
                // acting. Successive clicks therefore alternate between speaking and stopping.
                if (activity.isPlaying) {
                    activity.textToSpeech.stop();
                    activity.isPlaying = false;
                } else {
                    activity.speakText();
                    activity.isPlaying = true;
                }
                break;
        }
    }
}
