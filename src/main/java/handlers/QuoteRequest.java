/*
 * Builds a queued request for more quotes for ActivityText. Its getParams map carries three
 * values: the static category tag, the current app language, and a paging offset.
 */
package handlers;

import com.allerex.Activity.ActivityText;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.QueueRequest;
import network.ResponseListener;
import utils.AppConstants;

public class QuoteRequest extends QueueRequest {
    public final Map<String, String> params = new HashMap<>();

    public QuoteRequest(ActivityText activity, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
        params.put("tag", ActivityText.categoryTag);
        params.put("language", AppConstants.language);
        // The offset is the number of quotes already in statusList, so each request asks for the
        // batch after them. With 20 quotes loaded it sends "20", and it stays fixed once the
        // request is built.
        params.put("offset", String.valueOf(activity.statusList.size()));
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
