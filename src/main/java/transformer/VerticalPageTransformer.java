/*
 * Page transformer that turns the pager's horizontal slide into a vertical one and hides pages
 * more than one page away from the centre.
 */
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrilin.verticalviewpager.VerticalViewPager;

public class VerticalPageTransformer implements ViewPager.PageTransformer {

    public final VerticalViewPager pager;

    public VerticalPageTransformer(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
            // Shifting by -position widths cancels the pager's own horizontal offset, and the Y
            // shift moves the page by the same fraction of its height. At position 0.5 on a
            // 1080x1920 page the shifts are -540 and 960.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        }
    }
}
