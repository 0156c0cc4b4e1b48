/*
 * Broadcast receiver with one variant that acts. For variant 11 it looks up the active network and
 * shows a short toast when there is none or it is not connected. Any other variant value does
 * nothing when a broadcast arrives.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int variant;
    public final Object target;

    public ConnectivityReceiver(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (variant) {
            case 11:
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A null active network means there is no network at all, so it gives the same
                // message as a network that is not connected.
                if (network == null || !network.isConnected()) {
                    Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
