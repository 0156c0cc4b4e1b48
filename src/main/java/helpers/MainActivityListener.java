/*
 * Serves ActivityMain as both its navigation drawer listener and its success callback for the
 * update check. A drawer item is mapped to a pager page through MainPageChangeListener.PAGE_ITEMS,
 * the reverse of the mapping that listener uses, so drawer and pager stay in step.
 */
package helpers;

import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

public class MainActivityListener implements NavigationView.OnNavigationItemSelectedListener, OnSuccessListener<AppUpdateInfo> {
    public final ActivityMain activity;

    public MainActivityListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Linear search over the page ids. A menu id missing from the table leaves the page
        // unchanged, and the drawer call below still runs.
        for (int page = 0; page < MainPageChangeListener.PAGE_ITEMS.length; page++) {
            if (MainPageChangeListener.PAGE_ITEMS[page] == item.getItemId()) {
                ((ViewPager) activity.binding.d).setCurrentItem(page);
            }
        }
        ((DrawerLayout) activity.binding.b).b(Gravity.START);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailable()) {
            // 123 is the request code the update flow's result comes back with.
            // AppUtils.checkForUpdates uses the same value.
            activity.updateManager.startUpdateFlowForResult(info, activity, 123);
        }
    }
}
