/*
 * Queued request for the next page of videos. It sends the static ActivityVideos.videoTag and an
 * offset equal to the size of the activity's videoList when the request is built.
 */
package listeners;

import com.allerex.Activity.ActivityVideos;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.QueueRequest;
import network.ResponseListener;

public class QuoteRequest extends QueueRequest {
    public final int variant;
    public final Map<String, String> params = new HashMap<>();

    public QuoteRequest(ActivityVideos activity, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
        this.variant = variant;
        params.put("tag", ActivityVideos.videoTag);
        // With 12 videos already listed the offset sent is "12", so the server is asked for the
        // items after those.
        params.put("offset", String.valueOf(activity.videoList.size()));
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
