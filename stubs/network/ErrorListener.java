// Stand-in for Volley's Response.ErrorListener: gets a request's failure on the main thread.
package network;

public interface ErrorListener {
    void onErrorResponse(Exception error);
}
