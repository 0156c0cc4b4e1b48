/*
 * Lists favourite texts as TextView rows and opens the text pager at the tapped row. Before the
 * pager starts, the tapped row's list is published through AppConstants.statusItems, so the shared
 * field holds the same list this adapter shows.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityTextVP;
import com.allerex.R;

import java.util.ArrayList;

import models.StatusItem;
import utils.AppConstants;

public class FavouritesAdapter extends RecyclerView.d<RecyclerView.y> {
    public final Activity activity;
    public final ArrayList list;

    public FavouritesAdapter(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final int a() {
        return list.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(activity).inflate(R.layout.item_favourite, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        ((TextView) holder.itemView).setText(((StatusItem) list.get(position)).text);
        // The position used here is the one given to this bind. The intent also fixes type 32,
        // "for" to ActivityTextVP.NO_VALUE and the title "Favourite".
        holder.itemView.setOnClickListener(view -> {
            AppConstants.statusItems = list;
            Intent intent = new Intent(activity, ActivityTextVP.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 32);
            intent.putExtra("for", ActivityTextVP.NO_VALUE);
            intent.putExtra("title", "Favourite");
            activity.startActivity(intent);
        });
    }
}
