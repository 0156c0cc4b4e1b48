/*
 * Called when ActivityTextVP's TextToSpeech engine finishes initialising. On success it sets the
 * speech language to the device's default locale; on any other status it changes nothing.
 */
package listeners;

import android.speech.tts.TextToSpeech;

import com.allerex.Activity.ActivityTextVP;

import java.util.Locale;

public class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final ActivityTextVP activity;

    public SpeechInitListener(ActivityTextVP activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.textToSpeech.setLanguage(Locale.getDefault());
        }
    }
}
