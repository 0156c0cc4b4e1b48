/*
 * Receives the result of a quote request for ActivityText. Each element of the JSON array becomes
 * a StatusItem appended to statusList, then the adapter is refreshed, the loading panel hidden and
 * the list shown. hasData is the flag LoadMoreScrollListener checks before it starts another
 * fetch.
 */
package handlers;

import android.view.View;

import com.allerex.Activity.ActivityText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import models.StatusItem;
import network.ErrorListener;
import network.ResponseListener;

public class QuoteResponseListener implements ResponseListener, ErrorListener {
    public final ActivityText activity;

    public QuoteResponseListener(ActivityText activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                StatusItem item = new StatusItem();
                item.id = object.getInt("id");
                item.text = object.getString("text");
                item.category = object.getString("tag");
                activity.statusList.add(item);
            }
            // An empty page sets hasData to false, which stops further fetches when the user
            // scrolls. A malformed body also sets it false, but items parsed before the failing
            // element stay in the list.
            activity.hasData = array.length() > 0;
        } catch (JSONException e) {
            activity.hasData = false;
        }
        activity.statusAdapter.d();
        activity.binding.loadingContainer.setVisibility(View.GONE);
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onErrorResponse(Exception error) {
        // Setting hasData to true on error lets the next scroll to the bottom retry the fetch. The
        // list's visibility is left unchanged.
        activity.hasData = true;
        activity.binding.loadingContainer.setVisibility(View.GONE);
    }
}
