/*
 * Robolectric tests that walk the Elderex screens: MainActivity's drawer menu, links and category
 * list, StatusActivity lists per category or favourites, and PagerActivity's per-page buttons.
 * Favourites live in the TRUE_ELDEREX SharedPreferences, keyed by status id with the status text
 * as value, and the tests read and write that file directly to set up and check state. The helpers
 * build a set-up StatusActivity for a Type, click a view and collect the Intent it started, and
 * find a pager page by its text.
 */
package com.allerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElderexScreensTest {

    /**
     * Returns the next Intent the activity started after the click, or null when the click started
     * none.
     */
    private static Intent clicked(android.app.Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The "Type" extra chooses what the list shows: a category name, or FAV for the stored
     * favourites.
     */
    private static StatusActivity status(String type) {
        return Robolectric.buildActivity(StatusActivity.class,
                new Intent().putExtra("Type", type)).setup().get();
    }

    private static ViewGroup list(StatusActivity activity) {
        return activity.findViewById(R.id.RecycleView);
    }

    /**
     * ViewPager keeps only the pages near the current one as children, and not in position order,
     * so a page is found by its shown text; a missing page fails the test.
     */
    private static View page(ViewPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(R.id.text)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + text);
    }

    @Test
    public void homeMenuDrawerAndCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Allerex", main.getActionBar().getTitle());
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar, which is expected to include the navigation
        // icon that opens the start drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawer.n(Gravity.START));
        ViewGroup nav = main.findViewById(R.id.nav_view);
        assertEquals(1, nav.getChildCount());
        assertEquals(View.VISIBLE, nav.getChildAt(0).getVisibility());
        assertEquals(5, ((ViewGroup) nav.getChildAt(0)).getChildCount());

        // The test does not fix which category today opens, only that it is one of
        // main.categories.
        Intent today = clicked(main, main.findViewById(R.id.today));
        assertEquals(StatusActivity.class.getName(), today.getComponent().getClassName());
        assertTrue(main.categories.contains(today.getStringExtra("Type")));
        assertEquals("FAV", clicked(main, main.findViewById(R.id.favorite)).getStringExtra("Type"));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer",
                clicked(main, main.findViewById(R.id.more)).getDataString());
        // The rate-us click is tested with an interstitial that reports itself loaded; the store
        // Intent must still be started.
        main.interstitialAd = new InterstitialAd(main, "") { public boolean isAdLoaded() { return true; } };
        assertEquals("https://play.google.com/store/apps/details?id=com.example.poetryapp",
                clicked(main, main.findViewById(R.id.rateus)).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.poetryapp",
                clicked(main, main.findViewById(R.id.rate)).getDataString());
        assertEquals("https://sites.google.com/view/sample-app-privacy-policy/home",
                clicked(main, main.findViewById(R.id.policy)).getDataString());
        // By this point the menu clicks must have closed the drawer again.
        assertFalse(drawer.n(Gravity.START));
        assertEquals("com.whatsapp", clicked(main, main.findViewById(R.id.contact)).getPackage());
        // With checkActivities(true), Robolectric throws for an Intent no installed activity
        // handles, so this second contact click must fall back to the toast; it is switched off
        // again so later starts are recorded without a match.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.contact).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(main.getApplication()).checkActivities(false);
        Intent share = clicked(main, main.findViewById(R.id.shareapp));
        // Sharing the app goes through a chooser rather than a direct send.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        main.findViewById(R.id.about).performClick();
        // The negative button dismisses through a posted message, so the looper must idle before
        // isShowing turns false.
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(main.getText(R.string.about), shadowOf(about).getMessage());
        assertEquals("Got It", about.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        about.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());

        // The category button hides the home layout and shows the category list; with 29 rows, row
        // 1 must open Love Elderex.
        main.findViewById(R.id.category).performClick();
        ViewGroup categories = main.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, main.findViewById(R.id.linear).getVisibility());
        assertEquals(29, categories.getChildCount());
        assertEquals("Love Elderex", clicked(main, categories.getChildAt(1)).getStringExtra("Type"));
        // The first back press only closes the category list and brings back the home layout; the
        // second finishes the activity.
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear).getVisibility());
        assertEquals(View.GONE, categories.getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyCategoryHasItsStatuses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String category : main.categories) {
            // The category is the assertion message, so a failure names the category with too few
            // rows.
            assertTrue(category, list(status(category)).getChildCount() > 1);
        }
    }

    @Test
    public void categoryListOpensPagerAtTheTappedRow() {
        StatusActivity activity = status("Love Elderex");
        assertEquals("Love Elderex", activity.getActionBar().getTitle());
        assertEquals(3, list(activity).getChildCount());
        assertEquals("Every song reminds me of you.", ((TextView) list(activity).getChildAt(1)).getText().toString());
        // Tapping row 1 passes the category and the row index as the string "1" to PagerActivity,
        // which opens at that item.
        Intent pager = clicked(activity, list(activity).getChildAt(1));
        assertEquals(PagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("Love Elderex", pager.getStringExtra("Type"));
        assertEquals("1", pager.getStringExtra("Position"));
    }

    @Test
    public void favouritesListShowsStoredEntriesOrSaysEmpty() {
        // With nothing stored, FAV shows a toast and an empty list.
        StatusActivity empty = status("FAV");
        assertEquals("Favourite list is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(empty).getChildCount());

        // commit writes before returning, so the next StatusActivity built reads both entries.
        empty.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE).edit()
                .putString("21", "You are my favourite hello.").putString("32", "Silence says it all.").commit();
        StatusActivity favourites = status("FAV");
        assertEquals("Favourite Elderex", favourites.getActionBar().getTitle());
        assertEquals(2, list(favourites).getChildCount());
        // statuses is static and holds the list of the activity built last; each item's text must
        // match the value stored under its id.
        assertEquals(2, StatusActivity.statuses.size());
        for (app.elderex.StatusItem item : StatusActivity.statuses) {
            assertEquals(item.text, favourites.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE).getString(item.id, null));
        }
    }

    @Test
    public void pagerPageButtonsCopyShareFavouriteAndTurnPages() {
        StatusActivity list = status("Love Elderex");
        Intent intent = clicked(list, list(list).getChildAt(1));
        // The Intent from the list tap is replayed into a real PagerActivity, so the pager starts
        // at item 1.
        PagerActivity activity = Robolectric.buildActivity(PagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, "Every song reminds me of you.");

        page.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Every song reminds me of you.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        Intent share = clicked(activity, page.findViewById(R.id.share));
        // The chooser carries the send Intent in EXTRA_INTENT; its text must start with the status
        // and a newline, and anything may follow.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Every song reminds me of you.\n"));

        SharedPreferences favourites = activity.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE);
        // Adding stores the text under id "22" and swaps the add button for the remove button;
        // removing reverses both.
        page.findViewById(R.id.favourite_add).performClick();
        assertEquals("Every song reminds me of you.", favourites.getString("22", null));
        assertEquals(View.GONE, page.findViewById(R.id.favourite_add).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.favourite_remove).getVisibility());
        // Building FAV again refills the static statuses, whose first entry must be the one just
        // added.
        status("FAV");
        assertEquals("22", StatusActivity.statuses.get(0).id);
        page.findViewById(R.id.favourite_remove).performClick();
        assertFalse(favourites.contains("22"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.favourite_add).getVisibility());

        // next moves from item 1 to 2; next on "Love is you and me." leaves the pager at 2, so
        // that is the last page, and previous returns to 1.
        page.findViewById(R.id.next).performClick();
        assertEquals(2, pager.getCurrentItem());
        page(pager, "Love is you and me.").findViewById(R.id.next).performClick();
        assertEquals(2, pager.getCurrentItem());
        page(pager, "Love is you and me.").findViewById(R.id.previous).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
