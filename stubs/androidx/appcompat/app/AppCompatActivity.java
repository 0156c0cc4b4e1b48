// Stand-in for AndroidX AppCompatActivity, on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry(this);
    private AppCompatDelegateImpl delegate;
    private FragmentManager fragmentManager;

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl appCompatDelegate = getDelegate();
        appCompatDelegate.E();
        return appCompatDelegate.O;
    }

    /**
     * A null toolbar reaches ToolbarActionBar and fails here, while AppCompat accepts null to
     * remove the support action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        AppCompatDelegateImpl appCompatDelegate = getDelegate();
        appCompatDelegate.E();
        if (appCompatDelegate.O instanceof WindowDecorActionBar) {
            throw new IllegalStateException("This Activity already has an action bar supplied by the window decor.");
        }
        appCompatDelegate.O = new ToolbarActionBar(toolbar, getTitle(), appCompatDelegate);
        appCompatDelegate.c();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike ComponentActivity, results the registry does not know are dropped instead of
        // passed to super.onActivityResult.
        mActivityResultRegistry.dispatchResult(requestCode, resultCode, data);
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * Back presses here go straight to Activity.onBackPressed; unlike AndroidX's dispatcher, no
     * added callbacks run.
     */
    public final class OnBackPressedDispatcher {
        public void onBackPressed() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
