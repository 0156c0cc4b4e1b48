/*
 * Dialog button handler whose variant picks the action. Variant 0 asks the system for
 * write-external-storage permission with request code 1, and variant 1 just dismisses the dialog.
 */
package helpers;

import android.content.DialogInterface;

import com.allerex.Activity.ActivityMain;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final ActivityMain activity;
    public final int variant;

    public PermissionDialogListener(ActivityMain activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (variant) {
            case 0:
                // The result arrives in ActivityMain's permission result callback under request
                // code 1.
                activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                break;
            case 1:
                dialog.dismiss();
                break;
        }
    }
}
