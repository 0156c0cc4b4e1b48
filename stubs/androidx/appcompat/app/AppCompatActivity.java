// Stand-in for AndroidX AppCompatActivity, on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;

import g.b1_2;
import g.b_2;
import g.f1_2;
import g.r0_2;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {

    public final OnBackPressedDispatcher g = new OnBackPressedDispatcher();
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);
    private r0_2 delegate;
    private FragmentManager fragmentManager;

    public r0_2 m() {
        if (delegate == null) {
            delegate = new r0_2(this);
        }
        return delegate;
    }

    public FragmentManager k() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public b_2 n() {
        r0_2 appCompatDelegate = m();
        appCompatDelegate.E();
        return appCompatDelegate.O;
    }

    public b_2 s() {
        return n();
    }

    public b_2 getSupportActionBar() {
        return n();
    }

    public void w(Toolbar toolbar) {
        r0_2 appCompatDelegate = m();
        appCompatDelegate.E();
        if (appCompatDelegate.O instanceof f1_2) {
            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor.");
        }
        appCompatDelegate.O = new b1_2(toolbar, getTitle(), appCompatDelegate);
        appCompatDelegate.c();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mActivityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    public final class OnBackPressedDispatcher {
        public void a() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
