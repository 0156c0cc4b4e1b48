/*
 * Passes the url and both listeners to QueueRequest; getParams returns null, so this request
 * supplies no parameter map.
 */
package callbacks;

import android.content.Context;

import java.util.Map;

import network.ErrorListener;
import network.QueueRequest;
import network.ResponseListener;

public class QuoteRequest extends QueueRequest {

    public QuoteRequest(Context context, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }
}
