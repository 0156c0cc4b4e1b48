/*
 * Sets the host's TextToSpeech engine to the device's default locale once initialization reports
 * SUCCESS; on any other status the language is left unchanged.
 */
package callbacks;

import android.speech.tts.TextToSpeech;

import com.allerex.Activity.ActivityQuotesVP;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ActivityQuotesVP host;

    public TtsInitListener(ActivityQuotesVP host, int variant) {
        this.host = host;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            host.textToSpeech.setLanguage(Locale.getDefault());
        }
    }
}
