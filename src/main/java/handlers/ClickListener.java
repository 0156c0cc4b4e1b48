/*
 * Handles two settings taps: variant 0 opens CropActivity, and variant 1 saves the current text of
 * binding.k as userName in the HSP preferences.
 */
package handlers;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.allerex.Activity.ActivitySettings;

import crop.CropActivity;

public class ClickListener implements View.OnClickListener {
    public final ActivitySettings activity;
    public final int variant;

    public ClickListener(ActivitySettings activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                CropActivity.start(activity);
                break;
            case 1:
                activity.getSharedPreferences("HSP", Context.MODE_PRIVATE).edit()
                        .putString("userName", ((EditText) activity.binding.k).getText().toString()).apply();
                break;
        }
    }
}
