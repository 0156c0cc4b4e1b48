/*
 * Tests the favourites feature under Robolectric. It covers the bundled database that
 * DatabaseHelper copies and the favourites rows it stores. It then covers the favourites screen,
 * which loads those rows a hundred at a time and hands its loaded list to ActivityTextVP. The
 * first helper is built before DatabaseHelper.context or copyDatabase is used, and the tests keep
 * that order. ActivityFavourites.binding is read through the class, so each check sees the screen
 * that was set up last. Rows added after setup only appear once the screen goes through pause,
 * stop, restart, start and resume.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;
import com.selrilin.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;

import database.DatabaseHelper;
import models.StatusItem;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Robolectric gives each test a fresh application and data directory, so no database file is
     * left over from another test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void databaseIsCopiedOnFirstStartAndHoldsFavouritesByPage() throws IOException {
        // Built only for its side effect: the static context read on the next line is used after a
        // helper exists.
        new DatabaseHelper(app, 1);
        // Before copyDatabase runs, the test expects no database file at that path.
        assertFalse(DatabaseHelper.context.getDatabasePath("xolo.db").exists());
        DatabaseHelper.copyDatabase();
        DatabaseHelper db = new DatabaseHelper(app, 1);
        // The copied database already holds exactly three myText rows in the "Love" category;
        // try-with-resources closes the cursor.
        try (Cursor rows = db.getReadableDatabase().rawQuery("SELECT * FROM myText WHERE text_cate = ?", new String[]{"Love"})) {
            assertEquals(3, rows.getCount());
        }
        // Three adds with one duplicate text are expected to give two rows, so adding the same
        // text again does not create a second favourite.
        db.addFavourite("Stay kind.", "Status");
        db.addFavourite("Dream big.", "Motivation");
        db.addFavourite("Stay kind.", "Status");
        assertTrue(db.isFavourite("Dream big."));
        // The argument is a raw SQL LIMIT clause as "offset, count": "LIMIT 0, 100" returns the
        // first page, and "LIMIT 1, 100" skips one row, so its first item is "Dream big.", which
        // shows rows come back in insertion order.
        ArrayList page = db.getFavourites("LIMIT 0, 100");
        assertEquals(2, page.size());
        assertEquals("Stay kind.", ((StatusItem) page.get(0)).text);
        assertEquals("Dream big.", ((StatusItem) db.getFavourites("LIMIT 1, 100").get(0)).text);

        db.removeFavourite("Stay kind.");
        assertFalse(db.isFavourite("Stay kind."));
        assertEquals(1, db.getFavourites("LIMIT 0, 100").size());
    }

    @Test
    public void notFoundGivesWayToFavouritesAndARowOpensThePagerWhereOneIsRemoved() {
        // With the favourites table empty after setup, the first bound view is expected visible
        // and the second gone.
        ActivityController<ActivityFavourites> screen = Robolectric.buildActivity(ActivityFavourites.class).setup();
        View notFound = (View) ActivityFavourites.binding.g;
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(View.GONE, ((View) ActivityFavourites.binding.e).getVisibility());

        DatabaseHelper db = new DatabaseHelper(app, 1);
        db.addFavourite("Stay kind.", "Love");
        db.addFavourite("Dream big.", "Love");
        // The favourites are added after setup, so the screen is cycled through restart to reload
        // them, and idle runs the queued main-looper work so the list lays them out.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ActivityFavourites.binding.f;
        assertEquals(View.GONE, notFound.getVisibility());
        assertEquals(2, list.getChildCount());

        // Clicking the second row starts ActivityTextVP with title "Favourite" and type 32.
        // AppConstants.statusItems is the screen's own favourites list, the same object, so the
        // pager pages through exactly what the screen loaded.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ActivityTextVP.class.getName(), open.getComponent().getClassName());
        assertEquals("Favourite", open.getStringExtra("title"));
        assertEquals(32, open.getIntExtra("type", -1));
        assertSame(screen.get().favourites, AppConstants.statusItems);
        ActivityTextVP pager = Robolectric.buildActivity(ActivityTextVP.class, open).setup().get();
        ViewGroup pages = (ViewGroup) pager.binding.b;
        // The pager opens on index 1, the row that was clicked.
        assertEquals(1, ((VerticalViewPager) pages).getCurrentItem());
        // The pager's children are only the pages it has created, so the loop finds the "Dream
        // big." page by its text rather than by index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("Dream big.".equals(((TextView) pages.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                pages.getChildAt(i).findViewById(R.id.favourite).performClick();
            }
        }
        // After another reload only "Stay kind." remains, which shows the pager's favourite click
        // removed the row from the database.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Stay kind.", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void favouritesLoadByHundredsOnScrollAndReloadOnRestart() {
        // 101 rows is one more than a page of 100, so exactly one row must come from a second
        // load.
        DatabaseHelper db = new DatabaseHelper(app, 1);
        for (int i = 0; i < 101; i++) {
            db.addFavourite("Text " + i, "Love");
        }
        ActivityController<ActivityFavourites> screen = Robolectric.buildActivity(ActivityFavourites.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ActivityFavourites.binding.f;
        assertEquals(View.VISIBLE, ((View) ActivityFavourites.binding.e).getVisibility());
        // The first load shows 100 rows, not all 101.
        assertEquals(100, list.getChildCount());

        // Scrolling far past the end triggers the next load; the 101st row appears at index 100 as
        // "Text 100", so the order holds across pages.
        list.scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, list.getChildCount());
        assertEquals("Text 100", ((TextView) list.getChildAt(100)).getText().toString());
        // A further scroll at the end finds no more rows: the list stays at 101, and the third
        // bound view is expected gone.
        list.scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, screen.get().favourites.size());
        assertEquals(View.GONE, ((View) ActivityFavourites.binding.h).getVisibility());

        // After "Text 0" is removed and the screen restarts, the list reloads from the start, so
        // the first row is now "Text 1".
        db.removeFavourite("Text 0");
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Text 1", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
