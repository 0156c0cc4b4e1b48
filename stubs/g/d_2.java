// Stand-in for the toolbar delegate of AppCompat's ActionBarDrawerToggle: sets the toolbar's navigation icon.
package g;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class d_2 {

    public final Toolbar toolbar;

    public d_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean e() {
        return true;
    }

    public boolean d() {
        return e();
    }

    public void a(Drawable icon, int contentDescriptionRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescriptionRes);
    }

    public void b(Drawable icon, int contentDescriptionRes) {
        a(icon, contentDescriptionRes);
    }
}
