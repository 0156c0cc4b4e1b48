// Stand-in for Flexbox's FlexboxLayoutManager: items flow left to right and wrap into rows.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    public FlexboxLayoutManager(Context context) {
        spans = 0;
    }

    public void c1(int flexDirection) {
        spans = flexDirection < 2 ? 0 : 1;
    }

    public void e1() {
    }
}
