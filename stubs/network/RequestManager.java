// Stand-in for Volley's RequestQueue: dispatcher threads make the HTTP calls and deliver on the main thread.
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestManager {
    /**
     * System property with the backend's address (scheme, host and port), e.g. http://127.0.0.1:8080.
     * When set, every request goes to that address with its own path and query.
     */
    public static final String BACKEND_PROPERTY = "allerex.backend";

    public final Set<QueueRequest> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue<QueueRequest> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<QueueRequest> networkQueue = new PriorityBlockingQueue<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void start() {
        // Starts one cache and two network dispatchers, where Volley's default queue runs four
        // network dispatchers.
        for (int i = 0; i < 3; i++) {
            boolean cache = i == 0;
            Thread thread = new Thread(() -> dispatch(cache));
            thread.setDaemon(true);
            thread.start();
        }
    }

    public QueueRequest a(QueueRequest request) {
        request.requestQueue = this;
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        request.sequence = sequenceGenerator.incrementAndGet();
        request.addMarker("add-to-queue");
        notifyRequestAdded();
        (request.shouldCache ? cacheQueue : networkQueue).add(request);
        return request;
    }

    public void notifyRequestAdded() {
    }

    private void dispatch(boolean cache) {
        try {
            while (true) {
                // No responses are kept, so the cache dispatcher passes every request on.
                if (cache) {
                    networkQueue.add(cacheQueue.take());
                } else {
                    perform(networkQueue.take());
                }
            }
        } catch (InterruptedException ignored) {
        }
    }

    private void perform(QueueRequest request) {
        try {
            String body = fetch(request);
            mainHandler.post(() -> {
                finish(request);
                request.deliverResponse(body);
            });
        } catch (Exception e) {
            mainHandler.post(() -> {
                finish(request);
                request.deliverError(e);
            });
        }
    }

    private void finish(QueueRequest request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    private static String fetch(QueueRequest request) throws IOException {
        TimeoutRetryPolicy policy = request.T != null ? request.T : request.retryPolicy;
        String backend = System.getProperty(BACKEND_PROPERTY);
        // With the property set, only the request URL's path and query are kept, appended to the
        // backend address.
        URL url = backend == null ? new URL(request.url) : new URL(backend + new URL(request.url).getFile());
        Map<String, String> params = request.getParams();
        for (int attempt = 0; ; attempt++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Each retry reuses the same timeout, whereas Volley's default policy doubles it, 2500
            // ms then 5000 ms.
            connection.setConnectTimeout(policy.timeoutMs);
            connection.setReadTimeout(policy.timeoutMs);
            try {
                if (params != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.getOutputStream().write(encode(params).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Statuses below 200 count as success here; Volley fails any status outside 200 to
                // 299.
                if (code >= 300) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            } catch (SocketTimeoutException e) {
                // Only socket timeouts are retried; other failures go straight to the error
                // listener.
                if (attempt >= policy.retries) {
                    throw e;
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
