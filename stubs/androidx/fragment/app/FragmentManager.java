// Stand-in for androidx FragmentManager: hosts one activity's fragments and puts their views into containers.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class FragmentManager {
    public final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public void attach(Fragment fragment, ViewGroup container) {
        fragment.activity = activity;
        // The view is made once and kept; AndroidX recreates it through onCreateView after a
        // detach.
        if (fragment.view == null) {
            fragment.view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        }
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    public void detach(Fragment fragment, ViewGroup container) {
        container.removeView(fragment.view);
    }
}
