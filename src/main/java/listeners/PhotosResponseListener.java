/*
 * Handles a page of photos for variant 6. Each JSON element's id and url become a PhotoItem
 * appended to the static ActivityPhotos.photoList, then the adapter is refreshed and the loading
 * panel hidden. All state touched here is static on ActivityPhotos.
 */
package listeners;

import android.view.View;

import com.allerex.Activity.ActivityPhotos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.PhotoItem;
import network.ResponseListener;

public final class PhotosResponseListener implements ResponseListener {
    public final int variant;

    public PhotosResponseListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onResponse(String response) {
        switch (variant) {
            case 6:
                int count = 0;
                try {
                    JSONArray items = new JSONArray(response);
                    count = items.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = items.getJSONObject(i);
                        PhotoItem photo = new PhotoItem();
                        photo.id = item.getInt("id");
                        photo.url = item.getString("url");
                        ActivityPhotos.photoList.add(photo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // loading becomes true only when the parsed array had at least one element. An
                // empty page, or a body that is not a JSON array, leaves count at 0 and stops
                // LoadMoreScrollListener from asking for more.
                ActivityPhotos.loading = count > 0;
                ActivityPhotos.photosAdapter.notifyDataSetChanged();
                ActivityPhotos.binding.loadingContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
