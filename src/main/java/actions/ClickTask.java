/*
 * Click listener whose action depends on variant: variant 6 casts target to an Activity and
 * finishes it, and any other variant makes the click do nothing.
 */
package actions;

import android.app.Activity;
import android.view.View;

public final class ClickTask implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public ClickTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 6:
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
