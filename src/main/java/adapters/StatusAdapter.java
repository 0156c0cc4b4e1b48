/*
 * Text list that behaves like TextAdapter but sends type 2 to the pager.
 */
package adapters;

import com.allerex.Activity.ActivityText;

import java.util.ArrayList;

public class StatusAdapter extends TextAdapter {

    public StatusAdapter(ActivityText activity, ArrayList items, Boolean favourite) {
        super(activity, items, 2);
    }
}
