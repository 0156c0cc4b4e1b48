/*
 * Builds an untitled dialog from dialog_exit, putting the given AdView into exit_banner when it is
 * non-null. The no button only dismisses; the yes button dismisses and then finishes every
 * activity in the task via finishAffinity.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.allerex.R;
import com.google.android.gms.ads.AdView;


public class ExitDialog extends Dialog {

    public ExitDialog(Activity activity, AdView adView) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);
        if (adView != null) {
            ((ViewGroup) findViewById(R.id.exit_banner)).addView(adView);
        }
        findViewById(R.id.exit_no).setOnClickListener(view -> dismiss());
        findViewById(R.id.exit_yes).setOnClickListener(view -> {
            dismiss();
            activity.finishAffinity();
        });
    }
}
