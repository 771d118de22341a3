/*
 * Lists the series a search found and colors the searched keywords in each name, and supplies an
 * empty view that links elsewhere. Each row takes its name and price from a CarModel. A row whose
 * name contains "全部" is the brand entry added by CarSearchActivity and is drawn bold with an
 * arrow. setKeywords must be called before rows bind, since the row holder and the empty holder
 * both read keywords.
 */
package com.wellatix.ui.car_search;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_select.CarBrandCenterActivity;
import com.wellatix.ui.main.MainActivity;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoBase;

public class CarSearchResultAdapter extends BaseRecyclerViewAdapter<CarModel> {

	private String keywords;

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type -1 builds its holder from car_search_empty_view, the same layout the activity
		// passes to setEmptyView.
		if (viewType == -1) {
			return new BaseRecyclerViewHolder(R.layout.car_search_empty_view, parent) {
				private TextView tip;
				private View tip2;
				private View tip3;

				@Override
				public void onBindData(int position) {
					// The hint of tip holds the format pattern, so the message shown is that
					// pattern filled with the keywords.
					tip.setText(String.format(tip.getHint().toString(), keywords));
					tip2.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							((CarSearchActivity) CarSearchResultAdapter.this.context).startActivity(CarBrandCenterActivity.class);
							CarSearchResultAdapter.this.context.finish();
						}
					});
					tip3.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							// Switches the main screen to tab 0 and closes the search screen.
							MainActivity.selectTab(0, null);
							CarSearchResultAdapter.this.context.finish();
						}
					});
				}
			};
		}
		if (viewType == 0) {
			return new BaseRecyclerViewHolder(R.layout.car_search_result_item, parent) {
				private TextView name;
				private TextView price;

				public void onBindData(int position) {
					CarModel model = CarSearchResultAdapter.this.getItem(position);
					this.name.setText(model.lineName);
					if (JoBase.isNotEmpty(model.showPrice)) {
						// Adds the unit "万" when a price exists; setting "" otherwise clears text
						// left over in a recycled holder.
						this.price.setText(model.showPrice + "万");
					} else {
						this.price.setText("");
					}
					// Both branches set the typeface and the drawable, because a recycled holder
					// may still carry the brand row's bold style and arrow.
					if (model.lineName.contains("全部")) {
						this.name.setTypeface(Typeface.DEFAULT_BOLD);
						this.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.app_arrow_right, 0);
					} else {
						this.name.setTypeface(Typeface.DEFAULT);
						this.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					}
					updateColor(this.name);
				}
			};
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	/**
	 * Colors only the first match. For example, the name "A4L" with keywords "A4" gets the theme
	 * color on characters 0 to 2, and a name without the keywords keeps its plain text.
	 */
	private void updateColor(TextView textView) {
		if (textView.getText().toString().contains(this.keywords)) {
			int start = textView.getText().toString().indexOf(this.keywords);
			int end = start + this.keywords.length();
			SpannableStringBuilder spannableString = new SpannableStringBuilder(textView.getText());
			spannableString.setSpan(new ForegroundColorSpan(this.context.getColor(R.color.app_theme_color)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			textView.setText(spannableString);
		}
	}
}
