// Stand-in for AppCompat's ActionBar: drives the activity's framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/**
 * AppCompat's ActionBar is abstract; here every call forwards to the framework bar from
 * activity.getActionBar().
 */
public class ActionBar {

    public final Activity activity;

    public ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        activity.getActionBar().show();
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        activity.getActionBar().setDisplayShowHomeEnabled(enabled);
    }

    public void setTitle(String title) {
        activity.getActionBar().setTitle(title);
    }

    public void setBackgroundDrawable(Drawable background) {
        activity.getActionBar().setBackgroundDrawable(background);
    }

    public void onDestroy() {
    }
}
