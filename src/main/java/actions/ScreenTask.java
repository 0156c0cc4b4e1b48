/*
 * Runnable that does one of several screen jobs chosen by variant, with target cast to the
 * activity that job needs. Variant 16 reads the sorted distinct categories from the local database
 * and hands them to the first page of the main pager. Variant 17 hides the photo pager's loading
 * animation. Variant 19 decides whether the status saver asks for storage permission, opens the
 * folder picker or loads statuses. Other variants do nothing.
 */
package actions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.allerex.Activity.ActivityPhotosVP;
import com.allerex.Activity.ActivityWAPSaver;

import database.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;

import fragments.HomeFragment;
import helpers.MainPagerAdapter;

public final class ScreenTask implements Runnable {
    public final int variant;
    public final Object target;

    public ScreenTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 16: {
                ActivityMain activity = (ActivityMain) target;
                ArrayList<String> categories = new ArrayList<>();
                SQLiteDatabase database = new DatabaseHelper(activity, 1).getReadableDatabase();
                // The cursor is closed by try-with-resources before the finally closes the
                // database, and the database is closed even if the query throws. An empty table
                // still yields an empty list, which is posted like any other.
                try (Cursor cursor = database.rawQuery("SELECT DISTINCT text_cate FROM myText ORDER BY text_cate", null)) {
                    while (cursor.moveToNext()) {
                        categories.add(cursor.getString(0));
                    }
                } finally {
                    database.close();
                }
                HomeFragment home = (HomeFragment) ((MainPagerAdapter) ((ViewPager) activity.binding.d).getAdapter()).getItem(0);
                // The list goes through MAIN_HANDLER instead of calling showCategories here, so
                // the fragment update runs on that handler's thread rather than on the thread
                // running this task.
                ActivityMain.MAIN_HANDLER.post(() -> home.showCategories(categories));
                break;
            }
            case 17:
                ((ActivityPhotosVP) target).binding.animationView.setVisibility(View.GONE);
                break;
            case 19: {
                ActivityWAPSaver saver = (ActivityWAPSaver) target;
                // Only the first matching branch acts. On API 23 to 29, a missing read permission
                // triggers a request with code 45 and nothing else. On API 30 and up that branch
                // is skipped. Next, if the fixed statuses folder exists and no "path" is saved
                // yet, the picker is launched. Otherwise statuses load only while the list is
                // still empty.
                if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30
                        && saver.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    saver.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 45);
                } else if (new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").exists()
                        && saver.prefs.getString("path", "").isEmpty()) {
                    saver.activityLauncher.launch(DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", saver.defaultPath));
                } else if (saver.statusList.isEmpty()) {
                    saver.loadStatuses();
                }
                break;
            }
            default:
                break;
        }
    }
}
