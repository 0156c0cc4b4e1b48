// Stand-in for the image-crop library's screen: picks an image and returns its square centre crop (request 203).
package crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {
    public static final int REQUEST_CODE = 203;
    public static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CropActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap image = BitmapFactory.decodeStream(in);
                if (image != null) {
                    int size = Math.min(image.getWidth(), image.getHeight());
                    // Crops the centred square with no user input, where the library lets the user
                    // move the crop window; a 400x300 image gives a 300x300 square from x=50.
                    Bitmap square = Bitmap.createBitmap(image, (image.getWidth() - size) / 2, (image.getHeight() - size) / 2, size, size);
                    File file = new File(getCacheDir(), "crop-" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(file)) {
                        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, new CropResultParcel(Uri.parse(file.getAbsolutePath()))));
                }
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
