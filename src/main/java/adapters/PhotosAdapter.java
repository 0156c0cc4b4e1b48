/*
 * Grid of photo thumbnails that opens the photo pager at the tapped photo. On a tap, the adapter's
 * whole list is copied into the shared AppConstants.photos, so that field holds the same photos in
 * the same order when the pager starts.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityPhotos;
import com.allerex.Activity.ActivityPhotosVP;
import com.allerex.R;
import com.bumptech.glide.b_2;

import java.util.ArrayList;

import model.PhotoItem;
import utils.AppConstants;

public class PhotosAdapter extends RecyclerView.d<RecyclerView.y> {
    public final Activity activity;
    public final ArrayList photos;
    public final boolean favourite;

    public PhotosAdapter(Activity activity, ArrayList photos, boolean favourite) {
        this.activity = activity;
        this.photos = photos;
        this.favourite = favourite;
    }

    @Override
    public final int a() {
        return photos.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        b_2.b(activity).g(activity).m(((PhotoItem) photos.get(position)).url).e(R.drawable.image_placeholder)
                .k(R.drawable.image_placeholder).D((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(view -> {
            // Clearing before addAll replaces the shared list's contents instead of appending to
            // them, so photos left from an earlier screen don't remain. The list object itself
            // stays the same.
            AppConstants.photos.clear();
            AppConstants.photos.addAll(photos);
            Intent intent = new Intent(activity, ActivityPhotosVP.class);
            intent.putExtra("position", position);
            // The title is "Favourite" when the flag is set, and otherwise the static
            // ActivityPhotos.category.
            intent.putExtra("title", favourite ? "Favourite" : ActivityPhotos.category);
            intent.putExtra("for", 0);
            activity.startActivity(intent);
        });
    }
}
