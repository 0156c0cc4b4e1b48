// Stand-in for AppCompat's AlertController.AlertParams: what the dialog builder lk0 shows.
package g;

import android.content.DialogInterface;

public class m_2 {
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public boolean l = true;
}
