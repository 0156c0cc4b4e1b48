// Stand-in for Volley's Response.Listener: gets a request's response body on the main thread.
package network;

public interface ResponseListener {
    void onResponse(String response);
}
