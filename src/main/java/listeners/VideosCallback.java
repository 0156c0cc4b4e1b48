/*
 * Response and error handler for ActivityVideos' page requests. Parsed items become VideoItems
 * appended to videoList, then the adapter is notified and the loading panel hidden. isVisible is
 * the load-more gate that LoadMoreScrollListener case 4 reads.
 */
package listeners;

import android.view.View;

import com.allerex.Activity.ActivityVideos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.VideoItem;
import network.ErrorListener;
import network.ResponseListener;

public class VideosCallback implements ResponseListener, ErrorListener {
    public final ActivityVideos activity;

    public VideosCallback(ActivityVideos activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        int count = 0;
        try {
            JSONArray items = new JSONArray(response);
            count = items.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = items.getJSONObject(i);
                VideoItem video = new VideoItem();
                video.id = item.getInt("id");
                video.url = item.getString("url");
                activity.videoList.add(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A page with no elements, or a body that is not a JSON array, sets isVisible to false and
        // ends further loads.
        activity.isVisible = count > 0;
        activity.videosAdapter.notifyDataSetChanged();
        activity.binding.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onErrorResponse(Exception error) {
        // On failure the gate is reopened, so scrolling to the bottom again retries. The list
        // contents stay as they were.
        activity.isVisible = true;
        activity.binding.loadingContainer.setVisibility(View.GONE);
    }
}
