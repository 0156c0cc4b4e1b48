// Stand-in for AppCompat's AppCompatImageView, on the framework ImageView.
package l;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class f0_2 extends ImageView {

    public f0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
