package app.elderex;

import android.view.View;

import com.allerex.PagerActivity;

public class NextPageClickListener implements View.OnClickListener
{
    public final StatusPagerAdapter adapter;
    public final int position;

    public NextPageClickListener(StatusPagerAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Does nothing on the last page, index getCount() - 1, or when the context is not a
        // PagerActivity.
        if (adapter.context instanceof PagerActivity && position != adapter.getCount() - 1)
        {
            ((PagerActivity) adapter.context).showPage(position + 1);
        }
    }
}
