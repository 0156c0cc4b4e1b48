/*
 * Only c has a body. Variant 1 records the selected page in themeAdapter.selected, which
 * ClickListener's theme download reads. Any other variant makes the page the current quote, stops
 * speech, tints host.binding.i LTGRAY, refreshes the favourite view and calls countInterstitial.
 */
package callbacks;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityQuotesVP;

public class PageChangeListener implements ViewPager.h {
    public final ActivityQuotesVP host;
    public final int variant;

    public PageChangeListener(ActivityQuotesVP host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public final void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void b(int state) {
    }

    @Override
    public final void c(int position) {
        if (variant == 1) {
            host.themeAdapter.selected = position;
            return;
        }
        host.setCurrentPosition(position);
        // Stops speech so that no text keeps playing for a quote that is no longer shown.
        host.setSpeaking(false);
        host.textToSpeech.stop();
        ((ImageView) host.binding.i).setColorFilter(Color.LTGRAY);
        ClickListener.showFavourite(host);
        host.countInterstitial();
    }
}
