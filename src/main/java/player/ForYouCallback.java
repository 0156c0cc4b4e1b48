/*
 * Turns a page of videos from the server into PlayerFragments for ActivityFullScreenPlayer. Each
 * element is added to the shared AppConstants.videoList. It is also added, as a fragment whose
 * arguments carry id, url and title, to the activity's fragments list, which VideoPagerAdapter
 * serves. The refresh spinner stops after both success and failure.
 */
package player;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allerex.Activity.ActivityFullScreenPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fragment.PlayerFragment;
import model.VideoItem;
import network.ErrorListener;
import network.ResponseListener;
import utils.AppConstants;

public class ForYouCallback implements ResponseListener, ErrorListener {
    public final ActivityFullScreenPlayer activity;
    public final int variant;

    public ForYouCallback(ActivityFullScreenPlayer activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray items = new JSONArray(response);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                VideoItem video = new VideoItem();
                video.id = item.getInt("id");
                video.url = item.getString("url");
                AppConstants.videoList.add(video);

                // index is the position the new fragment will take in the pager, read before the
                // fragment is added.
                int index = activity.fragments.size();
                Bundle arguments = new Bundle();
                arguments.putInt("id", video.id);
                arguments.putString("url", video.url);
                // The title is the activity title followed by " Videos", for example "Funny
                // Videos".
                arguments.putString("title", activity.title + " Videos");
                // With adInterval 5 and startPosition 0, indices 5, 10 and 15 get isAd. Index 0
                // fails the index > 1 check, and the index the player opened on is never flagged.
                if (AppConstants.adsEnabled && index % AppConstants.adInterval == 0 && index != activity.startPosition && index > 1) {
                    arguments.putBoolean("isAd", true);
                }
                PlayerFragment fragment = new PlayerFragment();
                fragment.setArguments(arguments);
                activity.fragments.add(fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.pagerAdapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) activity.binding.e).setRefreshing(false);
    }

    @Override
    public final void onErrorResponse(Exception error) {
        ((SwipeRefreshLayout) activity.binding.e).setRefreshing(false);
    }
}
