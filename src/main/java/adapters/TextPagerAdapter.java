/*
 * Pager adapter for text items in which each page shows the title from dataMap, the item text and
 * a favourite toggle. The toggle reads and changes favourites through the host activity's helper,
 * keyed by the item text.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.allerex.Activity.ActivityTextVP;
import com.allerex.R;

import java.util.HashMap;
import java.util.List;

import models.StatusItem;

public class TextPagerAdapter extends PagerAdapter {
    public final ActivityTextVP activity;
    public final List items;
    public final HashMap<String, String> dataMap;

    public TextPagerAdapter(ActivityTextVP activity, int type, List items, int position, HashMap<String, String> dataMap) {
        this.activity = activity;
        this.items = items;
        this.dataMap = dataMap;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.page_text, container, false);
        StatusItem item = (StatusItem) items.get(position);
        ((TextView) page.findViewById(R.id.title)).setText(dataMap.get("title"));
        ((TextView) page.findViewById(R.id.text)).setText(item.text);
        TextView favourite = page.findViewById(R.id.favourite);
        showFavourite(favourite, item);
        // Tapping flips the stored state: an existing favourite is removed, and otherwise the text
        // is added with its category. The label is then recomputed from the helper, so it shows
        // what was actually stored, not an assumed toggle.
        favourite.setOnClickListener(view -> {
            if (activity.helper.isFavourite(item.text)) {
                activity.helper.removeFavourite(item.text);
            } else {
                activity.helper.addFavourite(item.text, item.category);
            }
            showFavourite(favourite, item);
        });
        container.addView(page);
        return page;
    }

    /**
     * Shows the remove label when the text is already a favourite and the add label otherwise.
     */
    private void showFavourite(TextView favourite, StatusItem item) {
        favourite.setText(activity.helper.isFavourite(item.text) ? R.string.remove_favourite : R.string.add_favourite);
    }
}
