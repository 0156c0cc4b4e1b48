// Stand-in for Volley's Request: the base of every request sent through the request queue.
package network;

import java.util.Map;

public abstract class QueueRequest implements Comparable<QueueRequest> {
    public final String url;
    public final ResponseListener listener;
    public final ErrorListener errorListener;
    public TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(2500);
    public TimeoutRetryPolicy T;
    public RequestManager requestQueue;
    public Integer sequence;
    public boolean shouldCache = true;

    public QueueRequest(String url, ResponseListener listener, ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Form parameters sent as a POST body; null sends a GET.
     */
    public abstract Map<String, String> getParams();

    public void addMarker(String tag) {
    }

    public void deliverResponse(String response) {
        listener.onResponse(response);
    }

    public void deliverError(Exception error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public int compareTo(QueueRequest other) {
        return Integer.compare(sequence, other.sequence);
    }
}
