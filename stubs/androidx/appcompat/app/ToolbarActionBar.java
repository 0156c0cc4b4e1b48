// Stand-in for AppCompat's ToolbarActionBar: installs the Toolbar as the activity's action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {

    public final Object c;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl callback) {
        super((Activity) callback.J);
        toolbar.setTitle(title);
        activity.setActionBar(toolbar);
        c = activity.getActionBar();
    }
}
