/*
 * Tests the text screens. ActivityText shows rows from the local myText table or pages from the
 * backend, depending on the "type" extra. ActivityTextVP pages through AppConstants.statusItems,
 * toggles favourites and speaks the shown text. The local test copies the bundled database, adds
 * its own rows and filters them through AppConstants.language. The network test runs BackendServer
 * and sets the RequestManager property only for its own run, undoing both in finally. The pager
 * test fills statusItems itself, since the pager reads that static list.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;
import com.selrilin.verticalviewpager.VerticalViewPager;
import com.sun.net.httpserver.HttpServer;

import database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import models.StatusItem;
import network.RequestManager;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    @Test
    public void localListShowsTheCategoryInTheLanguageAndOpensThePagerOnARow() throws Exception {
        // A helper is built before copyDatabase, the same order the favourites tests use.
        new DatabaseHelper(RuntimeEnvironment.getApplication(), 1);
        DatabaseHelper.copyDatabase();
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1).getWritableDatabase();
        // Languages are stored as text such as "English,हिंदी". The row with that value counts as
        // English, so a row matches when the language is one of its listed values, not only when
        // it is equal.
        insert(db, "Hope", "English", "Hope one");
        insert(db, "Hope", "English,हिंदी", "Hope two");
        insert(db, "Hope", "हिंदी", "आशा");
        insert(db, "Peace", "English", "Peace one");
        AppConstants.language = "English";

        // Type 32 reads the local table. With "English", the two Hope rows listing English appear
        // and the third does not.
        ActivityText activity = startText(32, "Hope");
        RecyclerView list = activity.binding.recyclerView;
        // Compared as a set, so the row order is not checked.
        assertEquals(Set.of("Hope one", "Hope two"), texts(list));
        assertEquals(View.GONE, activity.binding.loadingContainer.getVisibility());
        // For a local list the title is just the tag, unlike the "Motivation Status" title of the
        // network list.
        assertEquals("Hope", activity.getTitle());

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTextVP.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(32, next.getIntExtra("type", -1));
        assertEquals("Hope", next.getStringExtra("title"));
        // AppConstants.statusItems holds the shown rows in display order, so index 1 matches the
        // clicked row.
        assertEquals(((TextView) list.getChildAt(1)).getText(), ((StatusItem) AppConstants.statusItems.get(1)).text);

        AppConstants.language = "All";
        // "All" drops the language filter, so all three Hope rows appear; a category with no rows
        // gives an empty list.
        assertEquals(3, startText(32, "Hope").binding.recyclerView.getChildCount());
        assertEquals(0, startText(32, "Calm").binding.recyclerView.getChildCount());
    }

    @Test
    public void networkListFetchesTheTagPageByPageAndTheMenuOpensFavourites() throws Exception {
        HttpServer server = BackendServer.start("127.0.0.1", 0);
        System.setProperty(RequestManager.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            AppConstants.language = "English";
            // Type 2 fetches the tag from the backend, and the title becomes the tag followed by "
            // Status".
            ActivityText activity = startText(2, "Motivation");
            assertEquals("Motivation Status", activity.getTitle());
            RecyclerView list = activity.binding.recyclerView;
            waitFor(() -> list.getChildCount() == 10);
            assertEquals(View.VISIBLE, list.getVisibility());

            // The first page holds 10 items and the next holds 2. Idling before the second scroll
            // lets the list lay out the new rows; hasData then turns false when no more items
            // come.
            list.scrollBy(0, 100000);
            waitFor(() -> list.getChildCount() == 12);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollBy(0, 100000);
            waitFor(() -> !activity.hasData);
            assertEquals(12, activity.statusList.size());
            assertEquals("Motivation", ((StatusItem) activity.statusList.get(11)).category);

            list.getChildAt(11).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(2, next.getIntExtra("type", -1));
            // The pager is given the screen's own statusList object, not a copy.
            assertSame(activity.statusList, AppConstants.statusItems);

            // The favourite menu item opens ActivityFavourites and keeps this screen, while the
            // home item finishes it.
            shadowOf(activity).clickMenuItem(R.id.action_favourite);
            assertEquals(ActivityFavourites.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.isFinishing());
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        } finally {
            server.stop(0);
            System.clearProperty(RequestManager.BACKEND_PROPERTY);
        }
    }

    @Test
    public void pagerKeepsThePageTogglesFavouritesAndSpeaksTheShownText() {
        // The code point added to emojiCodes is the one the escaped surrogate pair in the first
        // text encodes. The text spoken later, "Smile  now", has two spaces where it was removed.
        AppConstants.emojiCodes.add(0x1F600);
        // A mutable ArrayList, as List.of alone would give a list that cannot be changed.
        AppConstants.statusItems = new ArrayList<>(List.of(item("Smile \uD83D\uDE00 now"), item("Second"), item("Third")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTextVP.class)
                .putExtra("position", 1).putExtra("type", 2).putExtra("for", 0).putExtra("title", "Motivation");
        ActivityController<ActivityTextVP> controller = Robolectric.buildActivity(ActivityTextVP.class, intent).setup();
        ActivityTextVP activity = controller.get();
        VerticalViewPager pager = (VerticalViewPager) activity.binding.b;
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Motivation Status", activity.getTitle());

        // The page is found by its text, because the pager's children are only the pages it has
        // created.
        TextView favourite = page(pager, "Second").findViewById(R.id.favourite);
        // The first click stores "Second" as a favourite and changes the label to
        // remove_favourite; the second click removes it again.
        favourite.performClick();
        // A fresh helper opens the same database file the pager wrote to.
        DatabaseHelper database = new DatabaseHelper(activity, 1);
        assertEquals("Second", ((StatusItem) database.getFavourites("LIMIT 0, 100").get(0)).text);
        assertEquals(activity.getString(R.string.remove_favourite), favourite.getText());
        favourite.performClick();
        assertFalse(database.isFavourite("Second"));

        pager.setCurrentItem(0);
        assertEquals(0, activity.position);
        // The shadow records what the activity's TextToSpeech is asked to speak or stop.
        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // One click speaks page 0's text; a second click leaves speech stopped and isPlaying
        // false.
        activity.binding.e.performClick();
        assertEquals("Smile  now", speech.getLastSpokenText());
        activity.binding.e.performClick();
        assertTrue(speech.isStopped());
        assertFalse(activity.isPlaying);

        activity.binding.e.performClick();
        assertTrue(activity.isPlaying);
        // After a third click starts playback again, pausing the activity resets isPlaying to
        // false.
        controller.pause();
        assertFalse(activity.isPlaying);
        activity.binding.f.performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity shuts the TextToSpeech down.
        controller.stop().destroy();
        assertTrue(speech.isShutdown());
    }

    private static ActivityText startText(int type, String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityText.class)
                .putExtra("type", type).putExtra("tag", tag);
        return Robolectric.buildActivity(ActivityText.class, intent).setup().get();
    }

    private static void insert(SQLiteDatabase db, String category, String language, String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("text_cate", category);
        values.put("text_lang", language);
        db.insert("myText", null, values);
    }

    /**
     * Collected as strings in a set, so the comparison ignores row order and the CharSequence type
     * of each text.
     */
    private static Set<CharSequence> texts(ViewGroup list) {
        Set<CharSequence> texts = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static StatusItem item(String text) {
        StatusItem item = new StatusItem();
        item.text = text;
        item.category = "Motivation";
        return item;
    }

    private static View page(ViewGroup pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(R.id.text)).getText().toString())) {
                return page;
            }
        }
        // Reached only when no created page shows the text.
        throw new AssertionError("no page " + text);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), draining the main looper; the final
     * assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
