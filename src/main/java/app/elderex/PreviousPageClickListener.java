/*
 * Moves a PagerActivity's pager back one page when clicked. At position 0, or when the adapter's
 * context is any other activity, the click does nothing.
 */
package app.elderex;

import android.view.View;

import com.allerex.PagerActivity;

public class PreviousPageClickListener implements View.OnClickListener
{
    public final StatusPagerAdapter adapter;
    public final int position;

    public PreviousPageClickListener(StatusPagerAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.context instanceof PagerActivity && position != 0)
        {
            ((PagerActivity) adapter.context).showPage(position - 1);
        }
    }
}
