/*
 * Lists text items as TextView rows and opens the text pager at the tapped row. A tap publishes
 * the item list through AppConstants.statusItems. It then passes the position, this adapter's type
 * and the static ActivityText.categoryTag as the title.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityText;
import com.allerex.Activity.ActivityTextVP;
import com.allerex.R;

import java.util.ArrayList;

import models.StatusItem;
import utils.AppConstants;

public class TextAdapter extends RecyclerView.d<RecyclerView.y> {
    public final ActivityText activity;
    public final ArrayList items;
    public final int type;

    /**
     * The public constructor fixes the type at 32. Subclasses use the package-private constructor
     * to send another type, such as 2.
     */
    public TextAdapter(ActivityText activity, ArrayList items, Boolean favourite) {
        this(activity, items, 32);
    }

    TextAdapter(ActivityText activity, ArrayList items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        ((TextView) holder.itemView).setText(((StatusItem) items.get(position)).text);
        holder.itemView.setOnClickListener(view -> {
            // Assigned before startActivity, so the shared field already holds this list when the
            // pager is launched.
            AppConstants.statusItems = items;
            Intent intent = new Intent(activity, ActivityTextVP.class);
            intent.putExtra("position", position);
            intent.putExtra("type", type);
            intent.putExtra("for", ActivityTextVP.NO_VALUE);
            intent.putExtra("title", ActivityText.categoryTag);
            activity.startActivity(intent);
        });
    }
}
