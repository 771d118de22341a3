/*
 * Renders model-year choices as a list of text items and colours the one matching the selected
 * value with the theme colour. Use the two-argument setData, because binding calls
 * selected.startsWith and the plain setData leaves selected unset.
 */
package com.wellatix.ui.car_series;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CarSeriesYearAdapter extends BaseRecyclerViewAdapter<String>
{
	private String selected;
	
	public void setData(List<String> list, String selected)
	{
		super.setData(list);
		
		this.selected = selected;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if (viewType == 0)
		{
			return new BaseRecyclerViewHolder(R.layout.car_series_years_item, parent)
			{
				private TextView item;
				
				@Override
				public void onBindData(int position)
				{
					String year = getItem(position);
					// startsWith rather than equals, so a selected value such as "2019款" still
					// highlights the year "2019".
					if (selected.startsWith(year))
					{
						item.setTextColor(context.getColor(R.color.app_theme_color));
					}
					else
					{
						item.setTextColor(context.getColor(R.color.app_font_2));
					}
					
					if ("全部".equals(year))
					{
						item.setText(year);
					}
					else
					{
						
						// Adding 款 and then collapsing 款款 avoids a doubled suffix. "2019" becomes
						// "2019款", and "2019款" stays "2019款".
						String text = (year + "款").replace("款款", "款");
						item.setText(text);
					}
				}
			};
		}
		else
		{
			return super.onCreateViewHolder(parent, viewType);
		}
	}
	
	/**
	 * Standalone check of the replace rule; it prints 2019款.
	 */
	public static void main(String[] args)
	{
		String text = "2019款款".replace("款款", "款");
		System.out.println(text);
	}
}
