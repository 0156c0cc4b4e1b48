// Stand-in for the image-crop library's activity result: the cropped image's Uri.
package crop;

import android.net.Uri;

public class CropResult {
    public final Uri uri;

    public CropResult(Uri uri) {
        this.uri = uri;
    }
}
