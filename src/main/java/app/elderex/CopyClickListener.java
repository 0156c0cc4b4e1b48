/*
 * Copies the text of one status to the clipboard under the label "text" and confirms with a short
 * toast.
 */
package app.elderex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener
{

    public final StatusPagerAdapter adapter;
    public final int position;

    public CopyClickListener(StatusPagerAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // The item is looked up by position when clicked, not when the listener is built, so it
        // copies whatever adapter.items holds at that index at that moment.
        StatusItem currentStatus = adapter.items.get(position);
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", currentStatus.text);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(adapter.context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
