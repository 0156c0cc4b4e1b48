// Stand-in for AppCompat's ActionBar (also called b.b.c.a_2, base.ActionBar, compat.CompatActionBar): drives the activity's framework action bar.
package g;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class b_2 {

    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        activity.getActionBar().show();
    }

    public void A() {
        show();
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    public void x(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void m(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void n(boolean enabled) {
        activity.getActionBar().setDisplayShowHomeEnabled(enabled);
    }

    public void r(String title) {
        activity.getActionBar().setTitle(title);
    }

    public void setBackground(Drawable background) {
        activity.getActionBar().setBackgroundDrawable(background);
    }

    public void p() {
    }
}
