/*
 * Lists category strings as TextView rows from elderex_row and opens StatusActivity for the tapped
 * category, passing the category as "Type". The shared interstitial in AdHolder is checked first
 * on each tap.
 */
package app.elderex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;
import com.allerex.StatusActivity;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.d<RecyclerView.y>
{
    public final ArrayList<String> categories;
    public final Context context;
    public final Activity activity;

    public CategoryAdapter(ArrayList<String> categories, Context context, Activity activity)
    {
        this.categories = categories;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final int a()
    {
        return categories.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType)
    {
        return new RecyclerView.y(LayoutInflater.from(context).inflate(R.layout.elderex_row, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position)
    {
        // Declared final so the click handler uses the category bound to this row.
        final String category = categories.get(position);
        ((TextView) holder.itemView).setText(category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StatusActivity.class);
                intent.putExtra("Type", category);
                // When the shared interstitial reports it is loaded, the ad is shown and the
                // intent built above is not started here. Only when no ad is ready does the
                // activity open directly. AdHolder.interstitialAd must be set before any tap.
                if (AdHolder.interstitialAd.isAdLoaded()) {
                    AdHolder.interstitialAd.show();
                } else {
                    activity.startActivity(intent);
                }
            }
        });
    }
}
