/*
 * Shows the car types of one series, filtered by model year and sale status. Types are grouped
 * under engine-size and horsepower headings, and each row offers compare, loan-calculator and
 * ask-price actions. The full list stays in the base adapter while filterData holds the visible
 * subset. getItem, getData and getItemCount all read filterData, so setDataFilter must run after
 * setData2 before any rows appear. When more than five types match and showAll is false, only five
 * are kept and a footer is added; tapping the footer re-filters with no cap. Compare state is
 * shared through CarCompareActivity.list, and the host activity redraws its count after each
 * toggle.
 */
package com.wellatix.ui.car_series;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarCompareModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_compute.CarComputeActivity;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoBase;

public class CarSeriesTypeAdapter extends BaseWellatixAdapter<CarModel>
{
	private List<String> comparedId = new ArrayList<String>();
	private CarSeriesActivity activity;
	private boolean showAll = false;
	
	public CarSeriesTypeAdapter(CarSeriesActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public CarModel getItem(int position)
	{
		return filterData.get(position);
	}
	
	@Override
	public int getItemViewType(int position)
	{
		int result;
		// With an empty-view layout and no filtered rows, type -1 is returned, which matches the
		// single slot getItemCount reports in that case.
		if (emptyViewLayout != 0 && filterData.size() == 0)
		{
			result = -1;
		}
		else
		{
			result = super.getItemViewType(position);
		}
		
		return result;
	}
	
	@Override
	public int getItemCount()
	{
		// The footer adds one slot. For example, 5 types plus a footer gives 6. With 0 types and
		// no footer, an empty layout gives 1 and no empty layout gives 0.
		int itemCount = filterData.size() + (footerViewLayout != 0 ? 1 : 0);
		if (itemCount == 0)
		{
			if (emptyViewLayout != 0)
			{
				return 1;
			}
			else
			{
				return 0;
			}
		}
		else
		{
			return itemCount;
		}
	}
	
	private List<CarModel> filterData = new ArrayList<CarModel>();
	/**
	 * The last filter arguments are kept so the footer can call setDataFilter again with them.
	 */
	private String year;
	// true:在售、未上市
	// false:停售
	private boolean isOnSell;
	private CarModel lineModel;
	
	@Override
	public List<CarModel> getData()
	{
		return filterData;
	}
	
	/**
	 * Copies lineId, lineName, isFollow, levelName and pic from the series onto the tapped type,
	 * then opens CarTypeActivity. The from value CarSeriesTypeAdapter is what enables the type
	 * selector on that screen.
	 */
	public void setData2(List<CarModel> list, CarModel lineModel)
	{
		super.setData(list);
		
		this.lineModel = lineModel;
		setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(int position, Object item)
			{
				Bundle bundle = new Bundle();
				
				// The tapped model is changed in place, so the series fields stay on it after the
				// tap.
				CarModel model = (CarModel) item;
				model.lineId = lineModel.lineId;
				model.lineName = lineModel.lineName;
				
				model.isFollow = lineModel.isFollow;
				model.levelName = lineModel.levelName;
				model.pic = lineModel.pic;
				
				bundle.putSerializable("car", model);
				bundle.putString("from", "CarSeriesTypeAdapter");
				
				((BaseWellatixActivity) context).startActivity(CarTypeActivity.class, bundle);
			}
		});
	}
	
	public void setShowAll(boolean showAll)
	{
		this.showAll = showAll;
	}
	
	public void setDataFilter(String year, boolean isOnSell)
	{
		this.year = year;
		this.isOnSell = isOnSell;
		filterData.clear();
		for (CarModel model : super.getData())
		{
			// A null year keeps every year; otherwise model.year must equal it. On-sale keeps stop
			// "0" or "3", stopped keeps stop "1", and any other stop value is dropped in both
			// modes.
			if (model != null && !(year != null && !model.year.equals(year)))
			{
				if (isOnSell)
				{
					if ("0".equals(model.stop) || "3".equals(model.stop))
					{
						filterData.add(model);
					}
				}
				else
				{
					if ("1".equals(model.stop))
					{
						filterData.add(model);
					}
				}
			}
		}
		
		// For example, 8 matches with showAll false keep the first 5 and add the footer. Five or
		// fewer matches, or showAll true, remove the footer.
		if (filterData.size() > 5 && !showAll)
		{
			filterData = filterData.subList(0, 5);
			setFooterView(R.layout.car_series_type_footer);
		}
		else
		{
			setFooterView(0);
		}
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// View type -2 is the footer row, built from the same layout that setDataFilter passes to
		// setFooterView.
		if (viewType == -2)
		{
			return new BaseRecyclerViewHolder(R.layout.car_series_type_footer, parent)
			{
				private View more;
				
				@Override
				public void onBindData(int position)
				{
					more.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// showAll is set before re-filtering so the five-row cap is skipped,
							// and notifyDataSetChanged then redraws the full list.
							showAll = true;
							setFooterView(0);
							setDataFilter(year, isOnSell);
							notifyDataSetChanged();
						}
					});
				}
			};
		}
		else if (viewType == 0)
		{
			return new BaseRecyclerViewHolder(R.layout.car_series_type_item, parent)
			{
				private View splitLine;
				private TextView group;
				private TextView title;
				private TextView showPrice;
				private TextView compare;
				private View askPrice;
				private View computer;
				
				@Override
				public void onBindData(int position)
				{
					compare.setTag(position);
					
					CarModel item = getItem(position);
					// A group heading shows on the first row, or on the second when a header takes
					// the first. After that it shows wherever cc or hp differs from the previous
					// row, so neighbours with equal values share one heading.
					if (position == 0 || (headerViewLayout != 0 && position == 1))
					{
						((ViewGroup) group.getParent()).setVisibility(View.VISIBLE);
					}
					else
					{
						CarModel item0 = getItem(position - 1);
						// cc is turned into text before comparing, so the check works whatever its
						// field type.
						if (JoBase.isEquals("" + item0.cc, "" + item.cc)
								&& JoBase.isEquals(item0.hp, item.hp))
						{
							((ViewGroup) group.getParent()).setVisibility(View.GONE);
						}
						else
						{
							((ViewGroup) group.getParent()).setVisibility(View.VISIBLE);
						}
					}
					group.setText(item.cc + " " + item.hp);
					
					StringBuilder sb = new StringBuilder();
					sb.append(item.year);
					sb.append("款");
					sb.append(item.productName);
					title.setText(sb.toString());
					
					sb = new StringBuilder();
					sb.append("厂商指导价 :");
					sb.append(item.showPrice);
					sb.append("万");
					showPrice.setText(sb.toString());
					
					compare.setOnClickListener(clickListener1);
					
					computer.setTag(position);
					computer.setOnClickListener(clickListener2);
					
					askPrice.setTag(item);
					askPrice.setOnClickListener(askPriceClickListener);
					
					// The divider shows only when the next row is in the same cc/hp group. The
					// last row of each group, and of the list, gets none.
					int nextPosition = position + 1;
					if (nextPosition < getData().size())
					{
						CarModel item1 = getItem(nextPosition);
						if (JoBase.isEquals("" + item1.cc, "" + item.cc) && JoBase.isEquals(item1.hp, item.hp))
						{
							splitLine.setVisibility(View.VISIBLE);
						}
						else
						{
							splitLine.setVisibility(View.INVISIBLE);
						}
					}
					else
					{
						splitLine.setVisibility(View.INVISIBLE);
					}
					
					updateCompareText(compare, item);
				}
			};
		}
		else
		{
			return super.onCreateViewHolder(parent, viewType);
		}
	}
	
	/**
	 * Decides between add and remove from the button's current text, which updateCompareText keeps
	 * in sync. "对比" adds the product to CarCompareActivity's list, and any other text removes it.
	 * Only productId and productName are set on the model passed in.
	 */
	private View.OnClickListener clickListener1 = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int position = (Integer) v.getTag();
			TextView btn = (TextView) v;
			CarModel item = getItem(position);
			if (btn.getText().toString().trim().equals("对比"))
			{
				comparedId.add(item.lineId);
				CarCompareModel model = new CarCompareModel();
				model.productId = item.productId;
				model.productName = item.productName;
				CarCompareActivity.add(model);
			}
			else
			{
				comparedId.remove(item.lineId);
				CarCompareModel model = new CarCompareModel();
				model.productId = item.productId;
				model.productName = item.productName;
				CarCompareActivity.remove(model);
			}
			
			updateCompareText(btn, item);
			
			// Refreshes the compare-count badge on the host series page.
			activity.updateCompareNum();
		}
	};
	
	/**
	 * Copies the series id, name and picture onto the row's model and opens CarComputeActivity
	 * with it.
	 */
	private View.OnClickListener clickListener2 = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int position = (Integer) v.getTag();
			CarModel item = getItem(position);
			item.lineId = lineModel.lineId;
			item.lineName = lineModel.lineName;
			item.pic = lineModel.pic;
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("car", item);
			activity.startActivity(CarComputeActivity.class, bundle);
		}
	};
	
	/**
	 * Probes the compare list with a model that holds only productId. A match shows "已加入" in grey
	 * with the grey icon; otherwise it shows "对比" with the normal icon.
	 */
	private void updateCompareText(TextView compare, CarModel item)
	{
		CarCompareModel model = new CarCompareModel();
		model.productId = item.productId;
		
		if (CarCompareActivity.list.contains(model))
		{
			compare.setText("已加入");
			compare.setTextColor(Color.parseColor("#E0E0E0"));
			compare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_series_compare_icon_gray, 0, 0, 0);
		}
		else
		{
			compare.setText("对比");
			compare.setTextColor(Color.parseColor("#777777"));
			compare.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.car_series_compare_icon, 0, 0, 0);
		}
	}
}
