// Stand-in for AndroidX DrawerLayout: the content fills it and each child with a horizontal layout_gravity is a drawer that slides in over it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX's DrawerLayout, no scrim dims the content and no edge swipe or drag opens or
 * closes a drawer; drawers move only through method calls.
 */
public class DrawerLayout extends FrameLayout {

    public List<DrawerListener> y;
    private final ArrayList<View> openDrawers = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int edgeOf(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private float closedOffset(View drawer) {
        return edgeOf(drawer) == Gravity.LEFT ? -drawer.getWidth() : drawer.getWidth();
    }

    public View e(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edge != 0 && edgeOf(child) == edge) {
                return child;
            }
        }
        return null;
    }

    public boolean n(View drawer) {
        return openDrawers.contains(drawer);
    }

    public boolean n(int gravity) {
        View drawer = e(gravity);
        return drawer != null && n(drawer);
    }

    /**
     * Does nothing when no drawer has that gravity, while AndroidX throws
     * IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        View drawer = e(gravity);
        if (drawer != null && !n(drawer)) {
            slide(drawer, true);
        }
    }

    public void b(int gravity) {
        View drawer = e(gravity);
        if (drawer != null && n(drawer)) {
            slide(drawer, false);
        }
    }

    private void slide(final View drawer, final boolean open) {
        if (open) {
            openDrawers.add(drawer);
        } else {
            openDrawers.remove(drawer);
        }
        final float closed = closedOffset(drawer);
        drawer.animate().translationX(open ? 0 : closed).setUpdateListener(animation -> {
            float offset = closed == 0 ? (open ? 1 : 0) : 1 - drawer.getTranslationX() / closed;
            if (y != null) {
                for (DrawerListener listener : new ArrayList<>(y)) {
                    listener.onDrawerSlide(drawer, offset);
                }
            }
        }).withEndAction(() -> {
            if (y != null) {
                for (DrawerListener listener : new ArrayList<>(y)) {
                    if (open) {
                        listener.onDrawerOpened(drawer);
                    } else {
                        listener.onDrawerClosed(drawer);
                    }
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) != 0) {
                child.setClickable(true);
                child.setTranslationX(n(child) ? 0 : closedOffset(child));
            }
        }
    }

    public interface DrawerListener {
        void onDrawerSlide(View drawer, float slideOffset);

        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }
}
