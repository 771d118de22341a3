package com.wellatix.ui.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.wellatix.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Dots under the home focus carousel: one home_ad_indicator_item per real ad, the current one
 * selected (View.setSelected) as the pager turns.
 */
public class HomeAdIndicatorAdapter {

    /**
     * The pager's adapter must be the HomeAdImageAdapter, whose real count is the number of dots.
     * A later bind replaces the dots and the page listener of an earlier one.
     */
    public void bind(Activity activity, MagicIndicator indicator, ViewPager2 viewPager2) {
        int count = ((HomeAdImageAdapter) viewPager2.getAdapter()).getDataCount();

        LinearLayout dots = new LinearLayout(activity);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < count; i++) {
            inflater.inflate(R.layout.home_ad_indicator_item, dots, true);
        }
        indicator.removeAllViews();
        indicator.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The pager reports virtual positions; the dot is the position modulo the real count
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(dots, count == 0 ? -1 : position % count);
            }
        };
        if (indicator.getTag() instanceof ViewPager2.OnPageChangeCallback) {
            viewPager2.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) indicator.getTag());
        }
        indicator.setTag(callback);
        viewPager2.registerOnPageChangeCallback(callback);
        select(dots, count == 0 ? -1 : viewPager2.getCurrentItem() % count);
    }

    private void select(LinearLayout dots, int index) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == index);
        }
    }
}
