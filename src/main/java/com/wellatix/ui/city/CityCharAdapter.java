/*
 * Shows one letter per row for the city picker's letter grid. The row at the adapter's selected
 * position is drawn selected, and so is its parent view, so the layout can style both.
 */
package com.wellatix.ui.city;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CityCharAdapter extends BaseRecyclerViewAdapter<String> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // RecyclerView passes the view type as this argument, so type 0 gets the letter layout and
        // any other type falls through to the base adapter.
        if (position == 0) {
            return new BaseRecyclerViewHolder(R.layout.city_adapter_item1, viewGroup) {
                private TextView cityChar;

                @Override
                public void onBindData(int position) {
                    String titleModel = getItem(position);
                    cityChar.setText(titleModel);

                    // Both branches set the flag explicitly because holders are recycled, and a
                    // reused row would otherwise keep the highlight of the letter it showed
                    // before.
                    if (position == selectedPosition) {
                        cityChar.setSelected(true);
                        ((ViewGroup) cityChar.getParent()).setSelected(true);
                    } else {
                        cityChar.setSelected(false);
                        ((ViewGroup) cityChar.getParent()).setSelected(false);
                    }
                }

            };
        }
        return super.onCreateViewHolder(viewGroup, position);
    }


}
