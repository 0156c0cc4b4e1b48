// Stand-in for AppCompat's ToolbarActionBar: installs the Toolbar as the activity's action bar.
package g;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class b1_2 extends b_2 {

    public final Object c;

    public b1_2(Toolbar toolbar, CharSequence title, r0_2 callback) {
        super((Activity) callback.J);
        toolbar.setTitle(title);
        activity.setActionBar(toolbar);
        c = activity.getActionBar();
    }
}
