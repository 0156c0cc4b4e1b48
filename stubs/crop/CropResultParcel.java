// Stand-in for the image-crop library's parcelable result, sent back under "CROP_IMAGE_EXTRA_RESULT".
package crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropResultParcel extends CropResult implements Parcelable {
    public static final Creator<CropResultParcel> CREATOR = new Creator<CropResultParcel>() {
        @Override
        public CropResultParcel createFromParcel(Parcel in) {
            return new CropResultParcel(in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public CropResultParcel[] newArray(int size) {
            return new CropResultParcel[size];
        }
    };

    public CropResultParcel(Uri uri) {
        super(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcels only the Uri; the library's result also carries error, crop rectangle and
        // rotation.
        out.writeParcelable(uri, flags);
    }
}
