// Stand-in for Volley's DefaultRetryPolicy: the socket timeout and how often a timed-out request is sent again.
package network;

public class TimeoutRetryPolicy {
    public final int timeoutMs;
    public final int retries;

    public TimeoutRetryPolicy(int timeoutMs) {
        this(timeoutMs, 1);
    }

    public TimeoutRetryPolicy(int timeoutMs, int retries) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
    }
}
