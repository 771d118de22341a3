/*
 * Supplies the option strings for one fee category, filled once in the constructor from the view
 * type code. Code 11 gives engine displacement bands, 12 seat classes, 21 third-party liability
 * amounts, 22 glass origin and 23 scratch cover amounts. Any other code leaves the list empty.
 * Each row shows its text, orange if it equals the current selection and dark grey otherwise.
 */
package com.wellatix.ui.car_compute;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

/**
 * app - 商业保险 费用说明
 */
public class CarFeeDialogAdapter extends BaseRecyclerViewAdapter<String> {

    private String selected;

    public CarFeeDialogAdapter(int viewType, String selected) {

        // selected is the current value shown on the insurance screen, which may carry a "赔偿"
        // prefix.
        this.selected = selected;

        if (viewType == 11) {
            // 排量
            getData().add("1.0L(含)以下");
            getData().add("1.0L-1.6L(含)");
            getData().add("1.6L-2.0L(含)");
            getData().add("2.0L-2.5L(含)");
            getData().add("2.5L-3.0L(含)");
            getData().add("3.0L-4.0L(含)");
            getData().add("4.0L及以上");
        } else if (viewType == 12) {
            // 座位数
            getData().add("家用6座以下");
            getData().add("家用6座以上");
        } else if (viewType == 21) {
            // 第三方责任险
            getData().add("5万");
            getData().add("10万");
            getData().add("20万");
            getData().add("50万");
            getData().add("100万");
        } else if (viewType == 22) {
            // 玻璃单独破损险
            getData().add("进口");
            getData().add("国产");
        } else if (viewType == 23) {
            // 车身划痕险
            getData().add("2千");
            getData().add("5千");
            getData().add("1万");
            getData().add("2万");
        }

        // The code is set on the base adapter so every row is created with it, and
        // onCreateViewHolder checks the same five codes.
        super.setViewType(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Codes outside these five fall back to the base adapter's holder.
        if (viewType == 11
                || viewType == 12
                || viewType == 21
                || viewType == 22
                || viewType == 23) {
            return new BaseRecyclerViewHolder(R.layout.car_fee_dialog_item, parent) {

                private TextView name;

                @Override
                public void onBindData(int position) {
                    String item = getItem(position);
                    // The prefix is stripped before comparing, so "赔偿50万" matches the option
                    // "50万", while "进口" is compared unchanged.
                    if (item.equals(selected.replace("赔偿", ""))) {
                        name.setTextColor(Color.parseColor("#FF7819"));
                    } else {
                        name.setTextColor(Color.parseColor("#333333"));
                    }
                    name.setText(item);
                }
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
