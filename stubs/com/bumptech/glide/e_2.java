// Stand-in for a minified library class: t(context) is Volley.newRequestQueue; c() is Glide's clean-up after the full-screen player closes.
package com.bumptech.glide;

import android.content.Context;

import network.RequestManager;
import networktools.NetworkFactory;

public class e_2 {
    public static RequestManager t(Context context) {
        return NetworkFactory.create(context);
    }

    public static void c() {
    }
}
