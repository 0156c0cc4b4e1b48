// Stand-in for AppCompat's WindowDecorActionBar: the action bar that the window's theme supplies.
package androidx.appcompat.app;

import android.app.Activity;

public class WindowDecorActionBar extends ActionBar {

    public WindowDecorActionBar(Activity activity) {
        super(activity);
    }
}
