// Stand-in for AndroidX ViewBindings.findChildViewById (i, also called k): the first view with the id below the root's children, or null.
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public class d_2 {

    public static View i(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int index = 0; index < root.getChildCount(); index++) {
            View view = root.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View k(View rootView, int id) {
        return i(rootView, id);
    }
}
