// Stand-in for AppCompat's AlertDialog.Builder: builds the dialog b.b.c.i from the params in C.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import b.b.c.i;
import g.m_2;

public class lk0 {

    public final Context context;
    public final m_2 C = new m_2();

    public lk0(Context context) {
        this.context = context;
    }

    /**
     * Applies only title, message, two buttons and cancelability, unlike AppCompat's create.
     */
    public i d() {
        i dialog = new i(context);
        dialog.setTitle(C.e);
        dialog.setMessage(C.g);
        if (C.h != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, C.h, C.i);
        }
        if (C.j != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, C.j, C.k);
        }
        dialog.setCancelable(C.l);
        return dialog;
    }
}
