// Stand-in for AndroidX ContextCompat: reads a colour resource.
package a0;

import android.content.Context;

public class i_2 {

    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
