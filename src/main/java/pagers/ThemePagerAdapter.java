/*
 * Pager adapter with one page per entry in themes. Each page is an inflated page_theme layout: the
 * entry is loaded into its image and the shared text is set on its label. Entries are cast to
 * String, so themes must hold strings, and the page count follows the list's size.
 */
package pagers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.allerex.R;
import com.bumptech.glide.b_2;

import java.util.ArrayList;


public class ThemePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<Object> themes;
    public final String text;
    public final LayoutInflater inflater;
    public int selected;

    public ThemePagerAdapter(Context context, ArrayList<Object> themes, String text, LayoutInflater inflater) {
        this.context = context;
        this.themes = themes;
        this.text = text;
        this.inflater = inflater;
    }

    @Override
    public final int getCount() {
        return themes.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.page_theme, container, false);
        ImageView image = page.findViewById(R.id.theme_image);
        image.setTag(position);
        b_2.e(context).m((String) themes.get(position)).D(image);
        ((TextView) page.findViewById(R.id.theme_text)).setText(text);
        // The page is attached to the container here and returned as the key object for that
        // position.
        container.addView(page);
        return page;
    }
}
