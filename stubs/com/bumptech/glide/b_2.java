// Stand-in for Glide's entry point (minified name): gives the request manager of a context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public static b_2 b(Context context) {
        return new b_2(context);
    }

    public static RequestManager e(Context context) {
        return new RequestManager(context);
    }

    public RequestManager g(Activity activity) {
        return new RequestManager(activity);
    }
}
