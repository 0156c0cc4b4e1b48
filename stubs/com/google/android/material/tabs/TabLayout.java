// Stand-in for Material's TabLayout: one tab per page of a ViewPager, selected in step with the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;


public class TabLayout extends LinearLayout {

    public ArrayList<OnTabSelectedListener> o0 = new ArrayList<>();
    private ViewPager viewPager;
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Tabs are built once from the adapter's current pages, whereas Material's TabLayout also
        // rebuilds them when the adapter's data changes.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(view -> select(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pager.b(new ViewPager.h() {
            @Override
            public void a(int position, float offset, int offsetPixels) {
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void c(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // Selecting the tab that is already selected does nothing here, whereas Material calls
        // onTabReselected; a new Tab object is also made on each selection.
        if (position == selected || position >= getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        Tab tab = new Tab(position, ((TextView) getChildAt(position)).getText());
        for (OnTabSelectedListener listener : new ArrayList<>(o0)) {
            listener.onTabSelected(tab);
        }
        viewPager.setCurrentItem(position);
    }

    public static class Tab {
        private final int position;
        private final CharSequence text;

        public Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }
}
