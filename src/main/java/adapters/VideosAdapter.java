/*
 * Grid of video thumbnails that opens the full-screen player at the tapped video. A tap replaces
 * the contents of the shared AppConstants.videoList with this adapter's list. It then passes the
 * position and the static ActivityVideos.videoTag as the title.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.Activity.ActivityFullScreenPlayer;
import com.allerex.Activity.ActivityVideos;
import com.allerex.R;
import com.bumptech.glide.b_2;

import java.util.ArrayList;

import model.VideoItem;
import utils.AppConstants;

public class VideosAdapter extends RecyclerView.d<RecyclerView.y> {
    public final ActivityVideos activity;
    public final ArrayList videoList;
    public final boolean favourite;

    public VideosAdapter(ActivityVideos activity, ArrayList videoList, boolean favourite) {
        this.activity = activity;
        this.videoList = videoList;
        this.favourite = favourite;
    }

    @Override
    public final int a() {
        return videoList.size();
    }

    @Override
    public final RecyclerView.y e(ViewGroup parent, int viewType) {
        return new RecyclerView.y(LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public final void m(RecyclerView.y holder, int position) {
        b_2.b(activity).g(activity).m(((VideoItem) videoList.get(position)).url).e(R.drawable.image_placeholder)
                .k(R.drawable.image_placeholder).D((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(view -> {
            // Calling clear and then addAll keeps the same shared list object but drops videos
            // from any earlier screen. The position sent below then indexes the same item in both
            // lists.
            AppConstants.videoList.clear();
            AppConstants.videoList.addAll(videoList);
            Intent intent = new Intent(activity, ActivityFullScreenPlayer.class);
            intent.putExtra("position", position);
            intent.putExtra("title", ActivityVideos.videoTag);
            activity.startActivity(intent);
        });
    }
}
