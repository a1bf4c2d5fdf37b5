// Stand-in for com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator: the only version served (4.2) lacks
// attachTo(ViewPager). A row of dots, one a page of the attached ViewPager; the current page's dot is
// wider and dark, the others small and light.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class WormDotsIndicator extends LinearLayout {
    private static final int COLOR_CURRENT = 0xFF3D5AFE;
    private static final int COLOR_OTHER = 0xFFBDBDBD;

    public WormDotsIndicator(Context context) {
        super(context);
        init();
    }

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) addView(new View(getContext()));
        mark(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
    }

    private void mark(int current) {
        int dot = dp(8);
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = i == current;
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dot / 2f);
            shape.setColor(on ? COLOR_CURRENT : COLOR_OTHER);
            View child = getChildAt(i);
            child.setBackground(shape);
            LayoutParams params = new LayoutParams(on ? 2 * dot : dot, dot);
            params.setMargins(dp(4), 0, dp(4), 0);
            child.setLayoutParams(params);
            child.setSelected(on);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
