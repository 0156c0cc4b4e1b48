// Stand-in for AppCompat's DrawerArrowDrawable: three bars that turn into a back arrow as the progress goes from 0 to 1.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(attributes.getColor(0, Color.WHITE));
        attributes.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        size = (int) (24 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws the bars unrotated, with the arrow always pointing left; AppCompat's version also
        // spins the icon while it turns and can mirror it for right-to-left layouts.
        Rect bounds = getBounds();
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY();
        float half = size * 0.375f;
        float gap = size * 0.25f;
        float p = progress;
        canvas.drawLine(x - half, y, x + half, y, paint);
        canvas.drawLine(x - half, y - gap * (1 - p), x + half - half * p, y - gap - (half - gap) * p, paint);
        canvas.drawLine(x - half, y + gap * (1 - p), x + half - half * p, y + gap + (half - gap) * p, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
