/*
 * Supplies the pages of a ViewPager, one per entry of items, each showing the status text with
 * favourite, copy, share, next and previous buttons. Every button gets its own listener that holds
 * this adapter and the page position. The listeners reach back through the public context and
 * items fields to act.
 */
package app.elderex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.allerex.R;

import java.util.List;

public class StatusPagerAdapter extends PagerAdapter
{
    public Context context;
    public List<StatusItem> items;
    public LayoutInflater inflater;

    public StatusPagerAdapter(Context context, List<StatusItem> items)
    {
        super();
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    // number of pages
    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The page is inflated without attaching, then added to the container once at the end. The
        // page view itself is returned as the key object for this position.
        View page = inflater.inflate(R.layout.elderex_page, container, false);
        StatusItem item = items.get(position);
        TextView text = page.findViewById(R.id.text);
        text.setText(item.text);
        TextView addIcon = page.findViewById(R.id.favourite_add);
        TextView removeIcon = page.findViewById(R.id.favourite_remove);
        // Favourite state is read only when the page is built, from whether the item id is a key
        // in the preferences. After that, FavouriteClickListener swaps the icons itself.
        boolean favourite = (PrefsStore.prefs = context.getSharedPreferences("TRUE_ELDEREX", Context.MODE_PRIVATE)).contains(item.id);
        removeIcon.setVisibility(favourite ? View.VISIBLE : View.GONE);
        addIcon.setVisibility(favourite ? View.GONE : View.VISIBLE);
        FavouriteClickListener favouriteListener = new FavouriteClickListener(this, item.id, removeIcon, addIcon, text);
        addIcon.setOnClickListener(favouriteListener);
        removeIcon.setOnClickListener(favouriteListener);
        page.findViewById(R.id.copy).setOnClickListener(new CopyClickListener(this, position));
        page.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this, position));
        page.findViewById(R.id.next).setOnClickListener(new NextPageClickListener(this, position));
        page.findViewById(R.id.previous).setOnClickListener(new PreviousPageClickListener(this, position));
        container.addView(page);
        return page;
    }
}
