/*
 * Adds or removes one status in the private "TRUE_ELDEREX" preferences, keyed by the item id, and
 * keeps the add and remove icons in step. StatusPagerAdapter gives one instance to both icons, so
 * the branch is chosen by what the preferences hold, not by which icon was tapped.
 */
package app.elderex;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toggles whether key is stored in the "TRUE_ELDEREX" preferences, and swaps which of the two
 * icons is visible to match.
 */
public class FavouriteClickListener implements View.OnClickListener
{
    public final StatusPagerAdapter adapter;

    public final String key;
    public final TextView removeIcon;
    public final TextView addIcon;
    public final TextView textView;

    public FavouriteClickListener(StatusPagerAdapter adapter, String key, TextView removeIcon, TextView addIcon, TextView textView) {
        super();
        this.adapter = adapter;
        this.key = key;
        this.removeIcon = removeIcon;
        this.addIcon = addIcon;
        this.textView = textView;
    }

    @Override
    public void onClick(View v)
    {
        // PrefsStore.prefs is reassigned to the same preferences on each access here, so after a
        // click the shared static always points at this file.
        if ((PrefsStore.prefs = adapter.context.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE)).contains(key))
        {
            SharedPreferences.Editor editor = (PrefsStore.prefs = adapter.context.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE)).edit();
            editor.remove(key);
            editor.apply();
            Toast.makeText(adapter.context, "Remove from Favourite", Toast.LENGTH_SHORT).show();
            removeIcon.setVisibility(View.GONE);
            addIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            // The stored value is the TextView's current text; StatusActivity later reads it back
            // as the item text when it lists favourites.
            String text = textView.getText().toString();
            SharedPreferences.Editor editor = (PrefsStore.prefs = adapter.context.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE)).edit();
            editor.putString(key, text);
            editor.apply();
            Toast.makeText(adapter.context, "Added to Favourite", Toast.LENGTH_SHORT).show();
            addIcon.setVisibility(View.GONE);
            removeIcon.setVisibility(View.VISIBLE);
        }

    }
}
