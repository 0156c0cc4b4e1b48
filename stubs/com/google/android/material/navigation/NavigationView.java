// Stand-in for Material's NavigationView: its header views, then one row per visible item of its app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationView extends LinearLayout {

    private final Menu menu;
    private final ArrayList<TextView> rows = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read here, whereas Material's NavigationView also inflates
        // app:headerLayout.
        int menuAttr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (menuAttr != 0) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{menuAttr});
            int menuRes = attributes.getResourceId(0, 0);
            attributes.recycle();
            if (menuRes != 0) {
                new MenuInflater(context).inflate(menuRes, menu);
            }
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setCheckable(true).setChecked(item.getItemId() == id);
        }
        for (TextView row : rows) {
            row.setBackgroundColor(((MenuItem) row.getTag()).isChecked() ? 0x22000000 : 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (TextView row : rows) {
            removeView(row);
        }
        rows.clear();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // Only the titles of visible top-level items become rows, and they are rebuilt only on
        // attach, so later menu changes stay hidden until the view is attached again; Material's
        // view also shows icons and submenus and refreshes when the menu changes.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                TextView row = new TextView(getContext());
                row.setText(item.getTitle());
                row.setTextColor(Color.BLACK);
                row.setPadding(padding, padding, padding, padding);
                row.setBackgroundColor(item.isChecked() ? 0x22000000 : 0);
                row.setTag(item);
                row.setOnClickListener((View view) -> {
                    if (listener != null && listener.onNavigationItemSelected(item)) {
                        setCheckedItem(item.getItemId());
                    }
                });
                rows.add(row);
                addView(row);
            }
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
