package androidx.activity;

import android.view.View;

import com.allerex.Activity.ActivityPhotosVP;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 17:
                ((ActivityPhotosVP) b).binding.animationView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
