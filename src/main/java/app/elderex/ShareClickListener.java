/*
 * Shares one status as plain text through the system chooser, with a fixed subject. The body is
 * the status text followed by two blank lines and a fixed download line.
 */
package app.elderex;

import android.content.Intent;
import android.view.View;

public class ShareClickListener implements View.OnClickListener
{
    public final StatusPagerAdapter adapter;
    public final int position;

    public ShareClickListener(StatusPagerAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Elderex");
        // The item is read by position at click time, so the text shared is what adapter.items
        // holds at that index at that moment.
        sendIntent.putExtra(Intent.EXTRA_TEXT, adapter.items.get(position).text+"\n\n\nDownload the app \uD83D\uDC49 https://play.google.com/store/apps/details?id=com.example.poetrylite");
        adapter.context.startActivity(Intent.createChooser(sendIntent, "Share Via"));

    }
}
