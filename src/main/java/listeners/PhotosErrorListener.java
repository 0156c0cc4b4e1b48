/*
 * Error callback for photo requests, which acts only for variant 11. It hides the loading panel,
 * shows a short failure toast using target as the Context, and sets ActivityPhotos.loading to
 * true.
 */
package listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.allerex.Activity.ActivityPhotos;
import com.allerex.R;

import network.ErrorListener;

public final class PhotosErrorListener implements ErrorListener {
    public final int variant;
    public final Object target;

    public PhotosErrorListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(Exception error) {
        switch (variant) {
            case 11:
                // Setting loading to true re-arms LoadMoreScrollListener case 2, so the next
                // scroll to the bottom retries the request.
                ActivityPhotos.loading = true;
                ActivityPhotos.binding.loadingContainer.setVisibility(View.GONE);
                Toast.makeText((Context) target, R.string.loading_failed, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
