// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar icon that opens and closes the start drawer; its Delegate sets the icon.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public final Delegate a;
    public final DrawerLayout b;
    public final DrawerArrowDrawable c;
    public final int d;
    public final int e;
    public boolean f;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this(activity, drawerLayout, toolbar, 0, 0);
    }

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        a = new Delegate(toolbar);
        b = drawerLayout;
        c = new DrawerArrowDrawable(toolbar.getContext());
        d = openDescriptionRes;
        e = closeDescriptionRes;
        // The navigation click here toggles on b.n(Gravity.START) alone, while AppCompat's toggle
        // also checks the drawer's lock mode and whether the drawer indicator is enabled.
        toolbar.setNavigationOnClickListener(view -> {
            if (b.n(Gravity.START)) {
                b.b(Gravity.START);
            } else {
                b.openDrawer(Gravity.START);
            }
        });
    }

    public void a(float position) {
        c.setProgress(position);
    }

    public void e(float position) {
        a(position);
    }

    @Override
    public void onDrawerSlide(View drawer, float slideOffset) {
        a(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        a(1f);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        a(0f);
        a.a(c, d);
    }

    public static class Delegate {

        public final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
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
}
