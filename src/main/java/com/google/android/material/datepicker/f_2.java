package com.google.android.material.datepicker;

import g.a0_2;
import n6.g_2;

public class f_2 {
    public static a0_2 h(g_2 adView, String adUnitId, int variant) {
        adView.setAdUnitId(adUnitId);
        return new a0_2(variant);
    }
}
