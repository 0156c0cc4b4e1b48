package actions;

import android.app.Activity;
import android.view.View;

public final class ClickTask implements View.OnClickListener {
    public final int a;
    public final Object b;

    public ClickTask(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 6:
                ((Activity) b).finish();
                break;
            default:
                break;
        }
    }
}
