/*
 * Pager adapter for full-size photos. Each page is inflated from page_photo as an ImageView,
 * filled from the photo's url, added to the container and returned as that page's key. The "title"
 * entry of pageParams becomes the content description of every page.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.allerex.Activity.ActivityPhotosVP;
import com.allerex.R;
import com.bumptech.glide.b_2;

import java.util.HashMap;
import java.util.List;

import model.PhotoItem;

public class PhotosPagerAdapter extends PagerAdapter {
    public final ActivityPhotosVP activity;
    public final List photos;
    public final int position;
    public final HashMap pageParams;

    public PhotosPagerAdapter(ActivityPhotosVP activity, List photos, int position, HashMap pageParams) {
        this.activity = activity;
        this.photos = photos;
        this.position = position;
        this.pageParams = pageParams;
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.page_photo, container, false);
        // pageParams must hold a CharSequence under "title". If the key is missing, the page gets
        // a null description.
        page.setContentDescription((CharSequence) pageParams.get("title"));
        b_2.b(activity).g(activity).m(((PhotoItem) photos.get(position)).url).e(R.drawable.image_placeholder)
                .k(R.drawable.image_placeholder).D((ImageView) page);
        container.addView(page);
        return page;
    }
}
