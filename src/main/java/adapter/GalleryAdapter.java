/*
 * Shows media items as a grid of thumbnails and opens each one full screen. An item's type decides
 * both its badge and its viewer, and type 22 is handled as video.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityImageView;
import com.allerex.Activity.ActivityPayer;
import com.allerex.R;
import com.bumptech.glide.b_2;

import java.util.ArrayList;

import model.MediaItem;

public class GalleryAdapter extends RecyclerView.d<RecyclerView.y> {
    public final Activity activity;
    public final ArrayList list;

    public GalleryAdapter(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final int a() {
        return list.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(activity).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        MediaItem item = (MediaItem) list.get(position);
        b_2.b(activity).g(activity).m(item.path).e(R.drawable.image_placeholder)
                .D((ImageView) holder.itemView.findViewById(R.id.gallery_image));
        // The same type test is used in the click handler below. A row showing the video badge
        // opens ActivityPayer and any other type opens ActivityImageView. Both viewers get the
        // item path as "url".
        holder.itemView.findViewById(R.id.gallery_video).setVisibility(item.type == 22 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, item.type == 22 ? ActivityPayer.class : ActivityImageView.class);
            intent.putExtra("url", item.path);
            activity.startActivity(intent);
        });
    }
}
