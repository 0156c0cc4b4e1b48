package g2;

import android.view.View;
import android.widget.RelativeLayout;

public final class h_2 {
    public final RelativeLayout A;
    public final View B;
    public final View C;
    public final View D;

    public h_2(RelativeLayout root, View back, View bottomBanner, View imageView) {
        this.A = root;
        this.B = back;
        this.C = bottomBanner;
        this.D = imageView;
    }
}
