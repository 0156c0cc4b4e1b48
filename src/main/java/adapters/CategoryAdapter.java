/*
 * Lists category names as TextView rows and reports taps to a listener by row position. What a tap
 * does is left to the code that created the adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;

import java.util.ArrayList;

import models.CategoryItem;

public class CategoryAdapter extends RecyclerView.d<RecyclerView.y> {

    /**
     * Called for a tapped row with the position given at bind time, which is an index into
     * categories.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public final ArrayList<CategoryItem> categories;
    public final OnCategoryClickListener listener;

    public CategoryAdapter(ArrayList<CategoryItem> categories, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return categories.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).name);
        holder.itemView.setOnClickListener(view -> listener.onCategoryClick(position));
    }
}
