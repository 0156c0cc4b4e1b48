// Stand-in for AndroidX AppCompat's Toolbar, on the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackInvokedCallbackEnabled(boolean enabled) {
        // The framework action bar that holds this toolbar already collapses an expanded action view on back.
    }
}
