/*
 * On each dismissal of its dialog, calls host.countInterstitial, as PageChangeListener does on
 * every quote page change.
 */
package callbacks;

import android.content.DialogInterface;

import com.allerex.Activity.ActivityQuotesVP;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final ActivityQuotesVP host;

    public DismissListener(ActivityQuotesVP host) {
        this.host = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        host.countInterstitial();
    }
}
