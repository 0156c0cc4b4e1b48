/*
 * Pager adapter that shows one quote per page. Each page is a TextView inflated from page_quote,
 * given the item's text, added to the container and returned as that page's key.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.allerex.R;

import java.util.ArrayList;

import models.StatusItem;

public class QuotesPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<Object> quotes;

    public QuotesPagerAdapter(Context context, ArrayList<Object> quotes, int position) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public final int getCount() {
        return quotes.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.page_quote, container, false);
        // Every element of quotes must be a StatusItem, or this cast throws.
        page.setText(((StatusItem) quotes.get(position)).text);
        container.addView(page);
        return page;
    }
}
