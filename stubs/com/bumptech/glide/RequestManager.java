// Stand-in for Glide's RequestManager: starts image requests for one context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public m_2 m(String url) {
        return new m_2(context).G(url);
    }

    public m_2 k(Class<?> resourceClass) {
        return new m_2(context);
    }
}
