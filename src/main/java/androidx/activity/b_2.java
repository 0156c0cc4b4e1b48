package androidx.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.allerex.Activity.ActivityMain;
import com.allerex.Activity.ActivityPhotosVP;
import com.google.android.gms.internal.ads.gd0;

import java.util.ArrayList;

import fragments.HomeFragment;
import helpers.MainPagerAdapter;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 16: {
                ActivityMain activity = (ActivityMain) b;
                ArrayList<String> categories = new ArrayList<>();
                SQLiteDatabase database = new gd0(activity, 1).getReadableDatabase();
                try (Cursor cursor = database.rawQuery("SELECT DISTINCT text_cate FROM myText ORDER BY text_cate", null)) {
                    while (cursor.moveToNext()) {
                        categories.add(cursor.getString(0));
                    }
                } finally {
                    database.close();
                }
                HomeFragment home = (HomeFragment) ((MainPagerAdapter) ((ViewPager) activity.binding.d).getAdapter()).getItem(0);
                ActivityMain.MAIN_HANDLER.post(() -> home.showCategories(categories));
                break;
            }
            case 17:
                ((ActivityPhotosVP) b).binding.animationView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
