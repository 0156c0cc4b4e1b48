/*
 * Hides host.binding.b when run, the same view that ViewTouchListener hides on every touch.
 */
package callbacks;

import android.view.View;

import com.allerex.Activity.ActivityQuotesVP;

public class DelayedTask implements Runnable {
    public final ActivityQuotesVP host;

    public DelayedTask(ActivityQuotesVP host, int variant) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.binding.b.setVisibility(View.GONE);
    }
}
