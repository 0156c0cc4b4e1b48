// Stand-in for Google Mobile Ads' AdView (banner): never filled, each load reports failure to the listener.
package n6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public class g_2 extends FrameLayout {
    public f_2 adSize;
    public String adUnitId;
    public AdListener adListener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdListener.NO_FILL);
            }
        });
    }

    public void loadAd(e_2 request) {
        a(request);
    }
}
