package g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public final class m0_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public m0_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (a) {
            case 11:
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
