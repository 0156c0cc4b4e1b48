package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;

import java.util.ArrayList;

import models.StatusItem;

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
    }
}
