// Stand-in for AppCompat's AppCompatDelegateImpl: the support action bar state of one activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatDelegateImpl {

    public final Object J;
    public ActionBar O;
    public Object P;
    public CharSequence Q;
    public final AppCompatDelegateImpl M = this;
    public Object B;

    public AppCompatDelegateImpl(Activity host) {
        J = host;
    }

    /**
     * Decided by getActionBar() being non-null, not AppCompat's windowActionBar theme attribute.
     */
    public void E() {
        Activity host = (Activity) J;
        if (O == null && host.getActionBar() != null) {
            O = new WindowDecorActionBar(host);
        }
    }

    public void c() {
        ((Activity) J).invalidateOptionsMenu();
    }
}
