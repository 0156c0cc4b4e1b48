// Stand-in for AppCompat's AppCompatDelegateImpl: the support action bar state of one activity.
package g;

import android.app.Activity;

public class r0_2 {

    public final Object J;
    public b_2 O;
    public Object P;
    public CharSequence Q;
    public final r0_2 M = this;
    public Object B;

    public r0_2(Activity host) {
        J = host;
    }

    public void E() {
        Activity host = (Activity) J;
        if (O == null && host.getActionBar() != null) {
            O = new f1_2(host);
        }
    }

    public void c() {
        ((Activity) J).invalidateOptionsMenu();
    }
}
