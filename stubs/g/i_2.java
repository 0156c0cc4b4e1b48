// Stand-in for AppCompat's ActionBarDrawerToggle (also called b.b.c.c_2): the toolbar icon that opens and closes the start drawer.
package g;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d;

public class i_2 implements DrawerLayout.DrawerListener {

    public final d_2 a;
    public final DrawerLayout b;
    public final d c;
    public final int d;
    public final int e;
    public boolean f;

    public i_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this(activity, drawerLayout, toolbar, 0, 0);
    }

    public i_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        a = new d_2(toolbar);
        b = drawerLayout;
        c = new d(toolbar.getContext());
        d = openDescriptionRes;
        e = closeDescriptionRes;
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
}
