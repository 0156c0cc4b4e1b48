/*
 * Stores a settings switch: variant 0 sets AppConstants.profileEnabled and any other variant sets
 * watermarkEnabled. The new value is then saved under a key of the same name in the HSP
 * preferences, so the static field and the stored value change together.
 */
package handlers;

import android.content.Context;
import android.widget.CompoundButton;

import com.allerex.Activity.ActivitySettings;

import utils.AppConstants;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivitySettings activity;
    public final int variant;

    public CheckedChangeListener(ActivitySettings activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        String key;
        if (variant == 0) {
            AppConstants.profileEnabled = checked;
            key = "profileEnabled";
        } else {
            AppConstants.watermarkEnabled = checked;
            key = "watermarkEnabled";
        }
        activity.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit().putBoolean(key, checked).apply();
    }
}
