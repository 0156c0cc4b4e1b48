// Stand-in for AndroidX ActivityResultLauncher: starts the contract's Intent for a result under its request code.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ActivityResultLauncher<I> {

    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract<I, ?> contract;

    ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, ?> contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    /**
     * Starts the Intent straight from the activity; AndroidX launches through its
     * ActivityResultRegistry instead.
     */
    public void launch(I input) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    abstract void deliver(int resultCode, Intent data);
}
