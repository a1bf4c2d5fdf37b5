/*
 * Hides the action bar and gives the status bar a transparent color with dark icons. Also offers
 * helpers that format numbers with grouping separators and animate a TextView counting between two
 * values over one second.
 */
package com.example.ithemepack.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.DecimalFormat;

import theme.ads.BaseAdsPopupActivity;

public class BaseActivity extends BaseAdsPopupActivity {

    /**
     * Groups digits in threes. For example, 1234567 becomes "1,234,567" with comma separators.
     */
    private DecimalFormat myFormatter = new DecimalFormat("#,###");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getSupportActionBar().hide();
        } catch (Exception exception) {
        }

        // transparent status bar with dark icons

        try {
            Window window = getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                // LIGHT_STATUS_BAR draws dark status bar icons for light backgrounds.
                int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(uiOptions);

                window.setStatusBarColor(Color.TRANSPARENT);
                // The translucent flag must be cleared for setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
        }
    }

    public void animateTextNumber(long start, long end, TextView textViewResultNumber) {
        // The int casts drop the high bits of values outside the int range.
        int startValue = (int) start;
        int endValue = (int) end;

        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.setDuration(1000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame formats the current Integer value. For example, counting from 0 to
                // 1500 ends on "1,500".
                String textNumberFormat = myFormatter.format(animation.getAnimatedValue());
                textViewResultNumber.setText(textNumberFormat);
            }
        });
        animator.start();
    }

    public String formatNumber(long number) {
        return myFormatter.format(number);
    }
}
