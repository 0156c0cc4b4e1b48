/*
 * Queued request for the given url that sends no parameters, because getParams returns null. The
 * variant is stored but not read in this class.
 */
package player;

import android.app.Activity;

import java.util.Map;

import network.ErrorListener;
import network.QueueRequest;
import network.ResponseListener;

public class ApiRequest extends QueueRequest {
    public final int variant;

    public ApiRequest(Activity activity, String url, ResponseListener listener, ErrorListener errorListener, int variant) {
        super(url, listener, errorListener);
        this.variant = variant;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }
}
