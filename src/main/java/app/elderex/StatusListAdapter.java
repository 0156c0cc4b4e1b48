/*
 * Lists status texts as TextView rows and opens PagerActivity for the tapped status. The intent
 * carries the list's type as "Type" and the row position as a string under "Position".
 */
package app.elderex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.PagerActivity;
import com.allerex.R;

import java.util.List;

public class StatusListAdapter extends RecyclerView.d<RecyclerView.y>
{
    public final List<StatusItem> statuses;
    public final Context context;
    public final String type;

    public StatusListAdapter(List<StatusItem> statuses, Context context, String type)
    {
        this.statuses = statuses;
        this.context = context;
        this.type = type;
    }

    @Override
    public final int a()
    {
        return statuses.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType)
    {
        return new RecyclerView.y(LayoutInflater.from(context).inflate(R.layout.elderex_row, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, final int position)
    {
        ((TextView) holder.itemView).setText(statuses.get(position).text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PagerActivity.class);
                intent.putExtra("Type", type);
                // The position is sent as text, not an int, so row 3 goes as "3" and the receiving
                // screen must read a string extra.
                intent.putExtra("Position", String.valueOf(position));
                context.startActivity(intent);
            }
        });
    }
}
