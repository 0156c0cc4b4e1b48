/*
 * Queued request for the next page of photos. Its parameters are the static ActivityPhotos
 * category and an offset equal to the number of photos photoList already holds.
 */
package helpers;

import android.app.Activity;

import com.allerex.Activity.ActivityPhotos;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.QueueRequest;
import network.ResponseListener;

public class QuoteRequest extends QueueRequest {
    public final int variant;
    public final Map<String, String> params = new HashMap<>();

    public QuoteRequest(Activity activity, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
        this.variant = variant;
        params.put("category", ActivityPhotos.category);
        // The offset is fixed when the request is built, so each page needs a new request. With 30
        // photos loaded it sends "30".
        params.put("offset", String.valueOf(ActivityPhotos.photoList.size()));
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }
}
