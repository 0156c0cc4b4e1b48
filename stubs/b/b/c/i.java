// Stand-in for AppCompat's AlertDialog and its Builder (a_2), on the framework AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class i extends AlertDialog {

    public i(Context context) {
        super(context);
    }

    public static class a_2 {

        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        /**
         * Sets only title, message, negative button and cancelability; AppCompat's create applies
         * every parameter set.
         */
        public i a() {
            i dialog = new i(a.a);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.g, a.h);
            }
            dialog.setCancelable(a.i);
            return dialog;
        }
    }

    public static class Params {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public boolean i = true;

        public Params(Context context) {
            a = context;
        }
    }
}
