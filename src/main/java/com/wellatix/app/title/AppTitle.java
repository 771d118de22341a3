/*
 * Binds the views of a shared title bar found under a root view and wires their clicks: the center
 * edit box and right search view open car search, the city label opens city selection for a
 * result, and the back button defers to the activity's back handling. setTitle and setTitle2 then
 * lay the bar out for one screen by fixing its height, showing or hiding back, sizing the logo,
 * flipping the center switcher by whether a keyword is given, and refreshing the city label from
 * AppData. The constructor must run first, since it binds the fields and stores the activity that
 * every listener uses.
 */
package com.wellatix.app.title;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.ui.car_search.CarSearchActivity;
import com.wellatix.ui.city.CitySelectActivity;
import com.wellatix.ui.main.MainActivity;

import droid.frame.activity.HandlerMgr;

import jo.android.findview.FindView;
import jo.android.util.DensityUtil;

public class AppTitle {

	private LinearLayout mLayoutRoot;
	private ImageButton mBackButton;
	private ImageView mLogoImageView;
	private ViewSwitcher mCenterSwitcher;
	private EditText mCenterEditText;
	private View mRightSearch;
	private TextView mCenterTextView;
	private TextView mRightCity;
	
	private Activity context;
	
	/**
	 * Starts CitySelectActivity for a result under request code 99 with extra "from" set to
	 * "title"; the result is delivered to the hosting activity's onActivityResult, not to this
	 * class.
	 */
	private OnClickListener cityClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(context, CitySelectActivity.class);
			intent.putExtra("from", "title");
			context.startActivityForResult(intent, 99);
		}
	};
	
	private OnClickListener searchClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(context, CarSearchActivity.class);
			// With CLEAR_TOP, if a CarSearchActivity is already in the task, the activities above
			// it are cleared instead of a copy being stacked on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	};
	
	
	private OnClickListener backClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Goes through the activity's own onBackPressed, so any override in the host applies.
			context.onBackPressed();
		}
	};

	
	public AppTitle(Activity context, View root){
		this.context = context;
		FindView.bind(root, this);

		// After binding, any field may still be null, so each listener is attached only when its
		// view exists.
		if(mCenterEditText != null){// 首页搜索
			mCenterEditText.setOnClickListener(searchClick);
		}
		if(mRightSearch != null){// 搜索
			mRightSearch.setOnClickListener(searchClick);
		}
		if(mRightCity != null){// 城市选择
			mRightCity.setOnClickListener(cityClick);
		}
	}

	/**
	 * 设置右侧显示搜索框
	 * @param isBack
	 */
	public void setTitle(boolean isBack,String keyword){
		// This height is in raw pixels, unlike the dp-based logo sizes below, and is written into
		// the existing LayoutParams without a requestLayout call.
		mLayoutRoot.getLayoutParams().height = 144;

		if (isBack){
			mBackButton.setVisibility(View.VISIBLE);
			mBackButton.setOnClickListener(backClick);

			// The cast needs the logo's parent to be a LinearLayout. With back shown the logo
			// shrinks to 61 x 27.5 dp with an 8 dp margin, against 77.5 x 33.5 dp (155/2, 67/2)
			// with a 10 dp margin without it.
			LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams)mLogoImageView.getLayoutParams();
			pl.width = DensityUtil.dp2px(61.0f);
			pl.height = DensityUtil.dp2px(27.5f);
			pl.leftMargin = DensityUtil.dp2px(8);
		}else{
			mBackButton.setVisibility(View.GONE);

			LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams)mLogoImageView.getLayoutParams();
			pl.width = DensityUtil.dp2px(155/2.0f);
			pl.height = DensityUtil.dp2px(67/2.0f);
			pl.leftMargin = DensityUtil.dp2px(10);

		}

		// The switcher has two children, index 0 for no keyword and index 1 for keyword text;
		// checking the current index first matters because showNext and showPrevious wrap around,
		// so an unchecked call would flip back.
		View vCurrent = mCenterSwitcher.getCurrentView();
		// Any non-null keyword, even an empty one, selects child 1; only null selects child 0.
		if (keyword != null){
			if (mCenterSwitcher.indexOfChild(vCurrent) == 0)
				mCenterSwitcher.showNext();

			mCenterTextView.setText(keyword);
			mRightSearch.setVisibility(View.VISIBLE);
			// In keyword mode the city label drops its left location icon and keeps only the right
			// down arrow.
			mRightCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_title_right_down, 0);
		}else{
			if (mCenterSwitcher.indexOfChild(vCurrent) == 1)
				mCenterSwitcher.showPrevious();

			mRightSearch.setVisibility(View.GONE);
			mRightCity.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_title_right_location, 0, R.mipmap.app_title_right_down, 0);
		}

		// AppData.getCity() must return a non-null city here, or this line throws.
		setCity(AppData.getCity().getName());

		if (mLogoImageView != null)
		mLogoImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof MainActivity){
					MainActivity.selectTab(0, null);

					HandlerMgr.sendFinishMessage(MainActivity.class, false);
				}else{
					context.finish();
				}
			}
		});
	}

    // 与setTitle相同，但有返回按钮时logo尺寸不变
	public void setTitle2(boolean isBack,String keyword){
		mLayoutRoot.getLayoutParams().height = 144;

		// Both branches give the logo the same 77.5 x 33.5 dp size and 10 dp margin, so isBack
		// only toggles the back button.
		if (isBack){
			mBackButton.setVisibility(View.VISIBLE);
			mBackButton.setOnClickListener(backClick);

			LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams)mLogoImageView.getLayoutParams();
			pl.width = DensityUtil.dp2px(155/2.0f);
			pl.height = DensityUtil.dp2px(67/2.0f);
			pl.leftMargin = DensityUtil.dp2px(10);
		}else{
			mBackButton.setVisibility(View.GONE);

			LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams)mLogoImageView.getLayoutParams();
			pl.width = DensityUtil.dp2px(155/2.0f);
			pl.height = DensityUtil.dp2px(67/2.0f);
			pl.leftMargin = DensityUtil.dp2px(10);

		}

		View vCurrent = mCenterSwitcher.getCurrentView();
		if (keyword != null){
			if (mCenterSwitcher.indexOfChild(vCurrent) == 0)
				mCenterSwitcher.showNext();

			mCenterTextView.setText(keyword);
			mRightSearch.setVisibility(View.VISIBLE);
			mRightCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_title_right_down, 0);
		}else{
			if (mCenterSwitcher.indexOfChild(vCurrent) == 1)
				mCenterSwitcher.showPrevious();

			mRightSearch.setVisibility(View.GONE);
			mRightCity.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.app_title_right_location, 0, R.mipmap.app_title_right_down, 0);
		}

		setCity(AppData.getCity().getName());

		if (mLogoImageView != null)
			mLogoImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context instanceof MainActivity){
						MainActivity.selectTab(0, null);

						HandlerMgr.sendFinishMessage(MainActivity.class, false);
					}else{
						context.finish();
					}
				}
			});
	}

	/**
	 * 设置区域显示
	 * @param city
	 */
	public void setCity(String city){
		
		// The length test uses the trimmed text but the cut uses the original; e.g. "ABCDE"
		// becomes "ABC...", while a four-character name shows whole. A null city passes through to
		// setText unchanged.
		if(city != null && city.trim().length() > 4){
			city = city.substring(0, 3)+"...";
		}
		
		mRightCity.setText(city);
		// Reattached on every call, so the label stays clickable even when no listener was set in
		// the constructor.
		mRightCity.setOnClickListener(cityClick);
	}
	
	
}
