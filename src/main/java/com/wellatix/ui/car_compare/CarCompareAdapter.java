/*
 * Lists the cars being compared, one row per car with its name and a close button. Tapping close
 * takes the car out of both the adapter's data and the shared static list, then asks the hosting
 * compare activity to rebuild the rows and button states. Only view type 0 gets this row; other
 * types fall back to the base holder.
 */
package com.wellatix.ui.car_compare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CarCompareModel;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CarCompareAdapter extends BaseRecyclerViewAdapter<CarCompareModel> {

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the adapter position stored when the row was bound.
            int position = (int) view.getTag();
            CarCompareModel car = getItem(position);

            // The car is removed by position from the adapter data and by value from the shared
            // list, and then the host activity resends the list. The cast assumes the adapter's
            // context is a CarCompareActivity.
            getData().remove(position);                 // CarCompareAdapter
            CarCompareActivity.remove(car); // static
            ((CarCompareActivity) context).notifyDataSetChanged();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new BaseRecyclerViewHolder(R.layout.car_compare_item, parent) {

                private TextView name;
                private View close;

                @Override
                public void onBindData(int position) {
                    CarCompareModel car = getItem(position);
                    name.setText(car.productName);

                    close.setTag(position);
                    close.setOnClickListener(clickListener);
                }
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

}
