package app.elderex;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Pages are backed by items; the list is held, not copied, so changes to it alter the page count.
 */
public class StatusPagerAdapter extends b.s.a.a_2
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
    public int a()
    {
        return items.size();
    }

}
