/*
 * Supplies the main pager with the fragment instances already built in MainActivity's shared list,
 * so page count and order follow that list.
 */
package com.wellatix.ui.main;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseFragment;

public class MainPagerAdapter extends FragmentStateAdapter {
    private final Context mContext;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public MainPagerAdapter(Activity context, FragmentActivity activity, List<BaseFragment> fragmentList) {
        super(activity);
        mContext = context;
        this.fragmentList = fragmentList;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the existing instance rather than a new one; if its view already exists, insets
        // are requested again so it lays out for the current window.
        Fragment fragment = fragmentList.get(position);
        if (fragment.getView() != null) {
            fragment.getView().requestApplyInsets();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
