/*
 * Backs a news list whose rows take one of several layouts: one image, three images, inline video,
 * or a video that opens its detail page, plus a footer link and a header that hosts a
 * HomeFragment. Row type is chosen per item in getItemViewType and built in onCreateViewHolder.
 * Clicking a row stores its VideoHolder in a static field and opens NewsDetailActivity.
 * updateVideo later moves the shared current video view back into that stored row.
 * setTabLayoutOnTabSelect reloads the whole list from the server whenever a tab is picked.
 */
package com.wellatix.ui.news;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.app.data.AppData;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NewsModel;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.wellatix.ui.home.HomeFragment;
import com.wellatix.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.view.JoTabLayout;
import jo.android.view.JoTabSelectedListener;
import jo.android.view.JoVideo;

public class NewsAdapter extends BaseWellatixAdapter<NewsModel> {
	/**
	 * Detaches the current video view from whatever parent holds it, since a view can have only
	 * one parent, and adds it to the stored row's frame at full size (-1 on both axes). Does
	 * nothing until a video row has been clicked.
	 */
	public static void updateVideo() {
		if (holder != null && holder.joVideo != null && JoVideo.CURRENT_JZVD != null) {
			ViewParent vp = JoVideo.CURRENT_JZVD.getParent();
			if (vp != null) ((ViewGroup) vp).removeView(JoVideo.CURRENT_JZVD);
			FrameLayout videoParent = holder.joVideoParent;
			videoParent.removeAllViews();
			videoParent.addView(JoVideo.CURRENT_JZVD, new FrameLayout.LayoutParams(-1, -1));
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only plain items (base type 0) are classified. Other base types, such as the footer and
		// header types, pass through unchanged. A video wins over pictures, three or more pictures
		// give type 2, and anything else gives type 1. For example, a non-video item with two
		// pictures or a null list gives 1.
		if (super.getItemViewType(position) == 0) {
			NewsModel model = getItem(position);
			if (model != null) {
				if (model.isVideo()) return 3;
				if (model.pic != null && model.pic.size() >= 3) {
					return 2;
				} else {
					return 1;
				}
			}
		}
		return super.getItemViewType(position);
	}

	@Override
	public void appendData(List<NewsModel> data) {
		// Removing first means incoming items equal to existing ones are moved to the end rather
		// than duplicated. This relies on NewsModel equality. No refresh is triggered here.
		getData().removeAll(data);
		getData().addAll(data);
	}

	@Override
	public BaseRecyclerViewAdapter setData(List<NewsModel> data) {
		// Reinstalled on every setData call, including each tab reload.
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object object) {
				RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
				if (viewHolder instanceof VideoHolder) {
					// Kept so updateVideo can later put the playing video back into this row.
					holder = (VideoHolder) viewHolder;
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable(AppConst.extra_news_model, (NewsModel) object);
				((BaseWellatixActivity) context).startActivity(NewsDetailActivity.class, bundle);
			}
		});
		return super.setData(data);
	}

	private static VideoHolder holder;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The "more" footer is built only inside MainActivity.
		if (context instanceof MainActivity && viewType == -2) {
			return new BaseRecyclerViewHolder(context, R.layout.home_news_recycler_footer, parent) {
				private View more;

				@Override
				public void onBindData(int position) {
					more.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Reads the selected tab of the first fragment in MainActivity and
							// passes its text to the full news list as "tabText".
							HomeFragment homeFragment = (HomeFragment) MainActivity.fragmentList.get(0);
							int selectedTabPosition = homeFragment.mTabLayout2.getSelectedTabPosition();
							TabLayout.Tab tabAt = homeFragment.mTabLayout2.getTabAt(selectedTabPosition);
							String tabText = tabAt.getText().toString();
							BaseWellatixActivity activity = (BaseWellatixActivity) context;
							Bundle bundle = new Bundle();
							bundle.putString("tabText", tabText);
							activity.startActivity(NewsListActivity.class, bundle);
						}
					});
				}
			};
		}
		switch (viewType) {
			case -3:
				// Every bind replaces the HomeFragment in fragment_container under the tag
				// "home_header".
				return new BaseRecyclerViewHolder(com.wellatix.jo_library.R.layout.fragment_activity, parent) {
					private ViewGroup container;

					@Override
					public void onBindData(int position) {
						HomeFragment homeFragment = new HomeFragment();
						BaseWellatixActivity activity = (BaseWellatixActivity) context;
						activity.getSupportFragmentManager()
								.beginTransaction()
								.replace(com.wellatix.jo_library.R.id.fragment_container, homeFragment, "home_header")
								.commit();
					}
				};
			case 1:
				return new BaseRecyclerViewHolder(R.layout.news_adapter_image1, parent) {

					private TextView title;

					private TextView remark;

					private TextView count;

					private ImageView image;

					@Override
					public void onBindData(int position) {
						NewsModel model = getItem(position);
						title.setText(model.title);
						remark.setText(model.className);
						count.setText(model.hits);
						if (model.pic != null && model.pic.size() > 0) {
							loadImage(image, model.pic.get(0));
						} else {
							// Fallback image used when the item has no pictures.
							loadImage(image, "https://cdn.example" +
									"/userfiles/image/20210319/19135220ca2d193fc81584.jpg");
						}
					}
				};
			case 2:
				return new BaseRecyclerViewHolder(R.layout.news_adapter_image3, parent) {
					private ImageView image1;

					private ImageView image2;

					private ImageView image3;

					private TextView title;

					private TextView remark;

					private TextView count;

					@Override
					public void onBindData(int position) {
						NewsModel model = getItem(position);
						// Type 2 is assigned only when pic holds at least three entries, so
						// indexes 0 to 2 exist here.
						title.setText(model.title.trim());
						remark.setText(model.className);
						count.setText(model.hits);
						loadImage(image1, model.pic.get(0));
						loadImage(image2, model.pic.get(1));
						loadImage(image3, model.pic.get(2));
					}
				};
			case 3: {
				// Types 3 and 4 use the same holder with different layouts. Type 4 is never
				// returned by getItemViewType here, so it comes from the base adapter.
				return new VideoHolder(context, R.layout.news_adapter_video, parent);
			}
			case 4: {
				return new VideoHolder(context, R.layout.news_adapter_video2, parent);
			}
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	private SimpleDateFormat format = null;

	/**
	 * Turns a count of seconds into a clock string by formatting it as UTC epoch milliseconds,
	 * then drops a zero hour. For example, "75" gives 75000 ms, which formats as "00:01:15" and
	 * returns "01:15". Text that is not a number throws NumberFormatException from Long.valueOf.
	 */
	private String sec2time(String sec) {
		if (format == null) {
			format = new SimpleDateFormat("HH:mm:ss");
			format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		}
		String timeStr = format.format(Long.valueOf(sec) * 1000);
		if (timeStr.startsWith("00:")) return timeStr.substring(3);
		return timeStr;
	}

	public void setTabLayoutOnTabSelect(JoTabLayout mTabLayout) {
		// Sent as "1" only when the list is shown in CarNewEnergyActivity.
		String isNev = context instanceof CarNewEnergyActivity ? "1" : "0";
		mTabLayout.addOnTabSelectedListener(new JoTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				List<NewsModel> recommend = AppData.getHomeModel().recommend;
				String classId = null;
				// Maps the tab label to a classId through the cached home recommend list. If
				// several entries match, the last one wins. If none match, no request is made.
				for (NewsModel model : recommend) {
					if (tab.getText().toString().equals(model.className)) {
						classId = model.classId;
					}
				}
				if (classId == null) return;
				AppHttp.newsList(new JoHttpCallback<ApiResponse<List<NewsModel>>>() {
					@Override
					public void onSuccess(ApiResponse<List<NewsModel>> response) {
						// Replaces the list rather than appending to it.
						setData(response.data);
						notifyDataSetChanged();
					}
				}, null, classId, isNev, 0, "" + mTabLayout.getSelectedTabPosition());
			}
		});
	}

	class VideoHolder extends BaseRecyclerViewHolder {

		private FrameLayout joVideoParent;
		private JoVideo joVideo;

		private TextView joVideoLen;

		private TextView title;

		private TextView remark;

		private TextView count;

		public VideoHolder(Activity activity, int id, ViewGroup parent) {
			super(activity, id, parent);
		}

		@Override
		public void onBindData(int position) {
			NewsModel model = getItem(position);
			title.setText(model.title);
			count.setText(model.hits);
			remark.setText(model.className);
			joVideoLen.setText(sec2time(model.videoLen));
			// This checks the adapter's own viewType field, not the row's type. In that mode, taps
			// on the start button or the player open the detail page instead of playing inline.
			if (NewsAdapter.this.viewType == 4) {
				joVideo.startButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(position, model);
					}
				});
				joVideo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemClickListener.onItemClick(position, model);
					}
				});
			} else {
				joVideo.posterImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Hides the duration label, then forwards the poster tap to the player so
						// playback starts inline.
						joVideoLen.setVisibility(View.GONE);
						joVideo.onClick(joVideo.posterImageView);
					}
				});
			}
			((BaseWellatixActivity) context).loadVideo(joVideo, model.fileName, null, position);
		}
	}
}
