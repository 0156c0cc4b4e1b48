// Stand-in for AppCompat's WindowDecorActionBar: the action bar that the window's theme supplies.
package g;

import android.app.Activity;

public class f1_2 extends b_2 {

    public f1_2(Activity activity) {
        super(activity);
    }
}
