/*
 * Runs a car search screen: each non-blank edit sends a suggestion request, and a search action
 * saves the term to a comma-joined history preference and sends a full result request. Both
 * responses go to updateSearchResult. It shows either the single-series panel (child 2 of
 * mFrameLayout) or a result list (child 1). Clearing the text returns to child 0, where the
 * history and a hot-series list loaded once in onCreate are shown. All requests share mSearchSeq,
 * so a late response never replaces a newer one, and the last result is kept for the series panel
 * click.
 */
package com.wellatix.ui.car_search;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarSearchResultModel;
import com.wellatix.ui.car_select.CarSelectFragment;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.news.NewsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.JoFragmentActivity;
import jo.android.data.JoSharedPreference;
import jo.android.findview.OnClick;
import jo.android.text.JoTextWatcher;
import jo.android.view.JoEditText;
import jo.android.view.JoRecyclerView;

public class CarSearchActivity extends BaseWellatixActivity {

	private FrameLayout mFrameLayout;
	private JoRecyclerView mRecyclerView2;
	private JoRecyclerView mRecyclerView3;
	private JoRecyclerView mRecyclerView1;
	private ImageView mCarImage;
	private TextView mSeriesName;
	private TextView mShowPrice;
	private JoRecyclerView mRecyclerView4;
	private JoEditText mSearchEditText;
	private CarSearchHotSeriesAdapter mHotSeriesAdapter;
	private CarSearchHistoryAdapter mHistoryAdapter;
	private CarSearchResultAdapter mResultAdapter;
	private NewsAdapter newsAdapter;
	private CarSearchResultModel result;
	/**
	 * Counter shared by every request callback; each search and each blank edit raise it, and a
	 * response is applied only if the value it captured still equals it.
	 */
	private int mSearchSeq;
	/**
	 * Clearing the text runs the first watcher, which raises mSearchSeq so any pending response is
	 * dropped; the panels are then reset to child 0 here.
	 */
	private View.OnClickListener rightDrawableClickListener = new View.OnClickListener() {

		public void onClick(android.view.View v) {
			mSearchEditText.setText("");
			mFrameLayout.getChildAt(0).setVisibility(android.view.View.VISIBLE);
			mFrameLayout.getChildAt(1).setVisibility(android.view.View.GONE);
			mFrameLayout.getChildAt(2).setVisibility(android.view.View.GONE);
		}
	};

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.car_search);
		this.setAppTitle("搜索", true, false);
		// History is drawn before any listener is added, so the first panel already lists saved
		// terms.
		this.updateSearchHistoryView();
		this.mSearchEditText.addTextChangedListener(new JoTextWatcher() {

			public void afterTextChanged(Editable editable) {
				String keywords = mSearchEditText.getText().toString().trim();
				if (keywords.length() == 0) {
					// A blank edit makes any response still in flight stale, so a reply that
					// arrives after the field was emptied leaves the panels alone.
					mSearchSeq++;
					// The watcher detaches itself before resetting the text, or setText("") would
					// call it again; whitespace-only input such as "  " becomes "".
					mSearchEditText.removeTextChangedListener(this);
					mSearchEditText.setText("");
					mSearchEditText.addTextChangedListener(this);
					return;
				}

				// Every non-blank edit sends its own request. Only the response to the most
				// recently sent search decides which panel is shown.
				final int seq = ++mSearchSeq;
				AppHttp.searchLink(new JoHttpCallback<ApiResponse<CarSearchResultModel>>() {

					public void onSuccess(ApiResponse<CarSearchResultModel> response) {
						if (seq == mSearchSeq) {
							updateSearchResult(keywords, response.data);
						}
					}
				}, keywords);
			}
		});
		this.mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Fires for the keyboard search action or a hardware Enter key; unlike the typing
				// path, the text is not trimmed here.
				if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					final String keywords = mSearchEditText.getText().toString();
					if (keywords != null && !keywords.isEmpty()) {
						// Moves the term to the front of the history, e.g. stored "a,b,c" with
						// term "b" becomes "b,a,c", so a term is never stored twice.
						List<String> list = JoSharedPreference.getList("search_history");
						if (list != null) {
							list.remove(keywords);
						} else {
							list = new ArrayList<>();
						}
						list.add(0, keywords);
						JoSharedPreference.put("search_history", String.join(",", list));
						CarSearchActivity.this.updateSearchHistoryView();
						// A new sequence number also makes stale any suggestion response from the
						// typing that led here.
						final int seq = ++mSearchSeq;
						AppHttp.searchResult(new JoHttpCallback<ApiResponse<CarSearchResultModel>>() {

							public void onSuccess(ApiResponse<CarSearchResultModel> response) {
								if (seq == mSearchSeq) {
									updateSearchResult(keywords, response.data);
								}
							}

						}, keywords);
					}
					// The event is consumed even when the field is empty.
					return true;
				}
				return false;
			}
		});

		// Separate from the first watcher: shows the clear icon in drawable slot 2 only while the
		// field has text, and drops its click handler otherwise.
		this.mSearchEditText.addTextChangedListener(new JoTextWatcher() {

			public void afterTextChanged(Editable editable) {
				if (editable.length() > 0) {
					mSearchEditText.setDrawableRight(R.mipmap.app_edit_delete_icon);
					mSearchEditText.setDrawableClickListener(2, rightDrawableClickListener);
				} else {
					mSearchEditText.setDrawableRight(0);
					mSearchEditText.setDrawableClickListener(2, null);
				}
			}
		});
		// Hot series are fetched once per activity with "0"; the adapter is made on the first
		// response. A tap fills the field, which also starts a suggestion request through the
		// first watcher. It then calls onEditorAction, so the search path saves the term and sends
		// a full search with a newer sequence number, and that newer response wins.
		AppHttp.carRankList(new JoHttpCallback<ApiResponse<List<CarModel>>>() {

			public void onSuccess(ApiResponse<List<CarModel>> response) {
				List<CarModel> data = response.data;
				if (CarSearchActivity.this.mHotSeriesAdapter == null) {
					mHotSeriesAdapter = new CarSearchHotSeriesAdapter();
					mHotSeriesAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
						public void onItemClick(int position, Object object) {
							CarModel model = (CarModel) object;
							mSearchEditText.setText(model.lineName);
							mSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
						}
					});
				}
				CarSearchActivity.this.mHotSeriesAdapter.setData(data);
				CarSearchActivity.this.mRecyclerView2.setAdapter(mHotSeriesAdapter);
				CarSearchActivity.this.mRecyclerView2.setColumn(4);
			}
		}, "0");

	}

	/**
	 * With no stored history the heading is hidden and the list adapter is not touched.
	 */
	private void updateSearchHistoryView() {
		String text = JoSharedPreference.get("search_history", null);
		if (text == null) {
			findViewById(R.id.search_history_text).setVisibility(android.view.View.GONE);
			return;
		}
		findViewById(R.id.search_history_text).setVisibility(android.view.View.VISIBLE);
		List<String> list = Arrays.asList(text.split(","));
		// Newest terms sit at the front, so keeping the first 12 drops the oldest; e.g. 13 entries
		// keep entries 1 to 12.
		if (list.size() > 12) {
			list = list.subList(0, 12);
			JoSharedPreference.put("search_history", list);
		}

		// The adapter and its click handler are made once, and later calls only replace the data;
		// a tap reruns the search through the editor action path, which moves the term to the
		// front.
		if (mHistoryAdapter == null) {
			mHistoryAdapter = new CarSearchHistoryAdapter();
			mRecyclerView1.setAdapter(mHistoryAdapter);
			mRecyclerView1.setColumn(4);
			mHistoryAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
				public void onItemClick(int position, Object object) {
					String keyword = object.toString();
					mSearchEditText.setText(keyword);
					mSearchEditText.setSelection(mSearchEditText.length());
					mSearchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
				}
			});
		}
		mHistoryAdapter.setData(list);
	}


	/**
	 * Stores result for on_car_series_layout. A non-null lineInfo means one series matched, so
	 * child 2 shows its picture, name, price and news; otherwise child 1 shows the matching series
	 * list.
	 */
	private void updateSearchResult(String keywords, CarSearchResultModel result) {
		this.result = result;
		if (result.lineInfo != null) {
			this.mRefreshLayout.setEnableRefresh(false);
			this.mRefreshLayout.setEnableLoadMore(false);
			this.mFrameLayout.getChildAt(0).setVisibility(android.view.View.GONE);
			this.mFrameLayout.getChildAt(1).setVisibility(android.view.View.GONE);
			this.mFrameLayout.getChildAt(2).setVisibility(android.view.View.VISIBLE);

			this.loadImage(this.mCarImage, result.lineInfo.pic, R.mipmap.car_pic_no);
			this.mSeriesName.setText(result.lineInfo.lineName);
			this.mShowPrice.setText(result.lineInfo.showPrice);

			// The news adapter is made once with its end footer; later results only replace its
			// data.
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter();
				mRecyclerView4.setAdapter(newsAdapter);
				newsAdapter.setFooterView(R.layout.app_recycler_footer_end);
			}
			newsAdapter.setData(result.documentList);
		} else {
			this.mFrameLayout.getChildAt(0).setVisibility(android.view.View.GONE);
			this.mFrameLayout.getChildAt(1).setVisibility(android.view.View.VISIBLE);
			this.mFrameLayout.getChildAt(2).setVisibility(android.view.View.GONE);

			mRecyclerView3.setVisibility(android.view.View.VISIBLE);

			// A new result adapter is built for each list result so that it carries the current
			// keywords for highlighting.
			mResultAdapter = new CarSearchResultAdapter();
			mResultAdapter.setKeywords(keywords);
			// The brand row is added to the response's own lineList after the series rows. For
			// example, brandName "X" with lineNum 5 gives the row "X全部(5)", which the click
			// listener and the result adapter both detect by "全部".
			if (result.brandInfo != null) {
				// extra entry leading to all series of the matched brand
				CarSearchResultModel.BrandInfo brandInfo = result.brandInfo;
				CarModel model = new CarModel();
				model.lineName = brandInfo.brandName + "全部(" + brandInfo.lineNum + ")";
				model.brandName = brandInfo.brandName;
				model.brandId = brandInfo.brandId;
				result.lineList.add(model);
			}
			mResultAdapter.setData(result.lineList);
			mRecyclerView3.setAdapter(mResultAdapter);
			mResultAdapter.setOnItemClickListener(itemClickListener);
			// The empty layout and the missing divider apply only when there are no rows; a brand
			// match on its own still gives one row.
			if (isEmpty(result.lineList)) {
				mResultAdapter.setEmptyView(R.layout.car_search_empty_view);
				mRecyclerView3.setDividerDrawable(0);
			} else {
				mRecyclerView3.setDividerDrawable(R.drawable.app_split_line);
			}
		}
	}

	@OnClick
	public void on_car_series_layout() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("car_series_id", this.result.lineInfo.lineId);
		this.startActivity(CarSeriesActivity.class, bundle);
	}

	/**
	 * A field initializer, so it exists before onCreate and is set on every result adapter.
	 */
	private BaseRecyclerViewAdapter.OnItemClickListener itemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {

		public void onItemClick(int position, Object object) {
			CarModel model = (CarModel) object;
			// Rows whose name contains "全部" open the brand's series choice in CarSelectFragment;
			// all other rows open the series page by lineId.
			if (model.lineName.contains("全部")) {
				Bundle bundle = new Bundle();
				// Passes the matched brand (brandInfo), not the field text, which may be part of a name.
				bundle.putString("car_brand_name", model.brandName);
				bundle.putString("car_brand_id", model.brandId);
				JoFragmentActivity.start(getActivity(), CarSelectFragment.class, bundle);
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("car_series_id", model.lineId);
				startActivity(CarSeriesActivity.class, bundle);
			}
		}
	};

}
