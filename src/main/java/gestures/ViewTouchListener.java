/*
 * Hides host.binding.b on any touch and returns false, so the touched view still handles the event
 * as usual.
 */
package gestures;

import android.view.MotionEvent;
import android.view.View;

import com.allerex.Activity.ActivityQuotesVP;

public class ViewTouchListener implements View.OnTouchListener {
    public final ActivityQuotesVP host;

    public ViewTouchListener(int variant, ActivityQuotesVP host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        host.binding.b.setVisibility(View.GONE);
        return false;
    }
}
