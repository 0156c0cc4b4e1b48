// Stand-in for a minified library class: t(context) is Volley.newRequestQueue.
package com.bumptech.glide;

import android.content.Context;

import network.RequestManager;
import networktools.NetworkFactory;

public class e_2 {
    public static RequestManager t(Context context) {
        return NetworkFactory.create(context);
    }
}
