package o0;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.allerex.Activity.ActivityPhotos;
import com.allerex.R;

import network.ErrorListener;

public final class b_2 implements ErrorListener {
    public final int a;
    public final Object b;

    public b_2(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        switch (a) {
            case 11:
                ActivityPhotos.loading = true;
                ActivityPhotos.binding.loadingContainer.setVisibility(View.GONE);
                Toast.makeText((Context) b, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
