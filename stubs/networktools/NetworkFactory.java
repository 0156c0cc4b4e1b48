// Stand-in for Volley.newRequestQueue: a new, started request queue.
package networktools;

import android.content.Context;

import network.RequestManager;

public class NetworkFactory {
    public static RequestManager create(Context context) {
        RequestManager queue = new RequestManager();
        queue.start();
        return queue;
    }
}
