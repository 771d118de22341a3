/*
 * Dealer list adapter with two row styles, chosen by the view type given at construction. One is a
 * plain dealer row with an ask-price button; the other is a checkbox row for picking dealers.
 * Checked dealers are tracked by id in selectPositions. setData seeds that set with the first five
 * dealers, and the checkbox listener adds and removes ids. getDealerIds reads the set back as one
 * comma-joined string. carModel is the car set by setData or setCarLineId and handed to the
 * ask-price button.
 */
package com.wellatix.ui.dealer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import jo.android.base.BaseActivity;
import com.wellatix.app.base.BaseWellatixAdapter;
import com.wellatix.model.CarModel;
import com.wellatix.model.DealerModel;
import com.wellatix.ui.car_series.CarTypeActivity;
import com.wellatix.ui.news.NewsDetailActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class DealerAdapter extends BaseWellatixAdapter<DealerModel> {
    public static final int view_type_dealer_main = 0x0001;
    public static final int view_type_ask_price = 0x0002;

    /**
     * Holds the dealer ids of checked rows.
     */
    private Set<String> selectPositions = new HashSet<>();
    private CarModel carModel;

    public String getDealerIds() {
        // Joins in HashSet iteration order, which is not defined, so ids 7 and 9 may give "7,9" or
        // "9,7".
        return String.join(",", selectPositions);
    }

    public DealerAdapter(int viewType) {
        super();
        // This view type picks which row layout onCreateViewHolder builds.
        setViewType(viewType);
    }

    public void setCarLineId(String carId) {
        // Replaces any car passed to setData with a new CarModel that carries only the series id.
        carModel = new CarModel();
        carModel.lineId = carId;
    }

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The checkbox's tag holds its row's dealer, set in the checkbox row's onBindData.
            DealerModel dealer = (DealerModel) buttonView.getTag();
            if (isChecked) {
                selectPositions.add(dealer.dealerId);
            } else {
                selectPositions.remove(dealer.dealerId);
            }
        }
    };

    /**
     * Replaces the rows and the car. For null or empty data it redraws and returns before the
     * click listener and preselection steps.
     */
    public BaseRecyclerViewAdapter setData(List<DealerModel> data, CarModel carModel) {
        super.setData(data);
        this.carModel = carModel;

        if (data == null || data.size() == 0) {
            notifyDataSetChanged();
            return this;
        }

        // Tapping a row opens the dealer's store page with its id and the whole serialized dealer.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                DealerModel dealerModel = (DealerModel) data;
                Bundle bundle = new Bundle();
                bundle.putString("dealer_id", dealerModel.dealerId);
                bundle.putSerializable("dealer", dealerModel);
                ((BaseActivity) context).startActivity(DealerStoreActivity.class, bundle);
            }
        });

        // Preselects up to the first five dealers: 3 rows add 3 ids, 12 rows add 5. The ids are
        // added to whatever the set already holds.
        for (int i = 0; i < Math.min(5, data.size()); i++) {
            DealerModel dealerModel = data.get(i);
            selectPositions.add(dealerModel.dealerId);
        }

        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (view_type_dealer_main == viewType) {
            return new BaseRecyclerViewHolder(R.layout.dealer_list_item, viewGroup) {
                private TextView title;
                private TextView address;
                private TextView type;
                private TextView price;
                private View askPrice;

                @Override
                public void onBindData(int position) {
                    DealerModel dealerModel = getItem(position);
                    title.setText(dealerModel.dealerName);
                    address.setText(dealerModel.dealerAddress);

                    // The ask-price button carries the car in its default tag and the dealer under
                    // view_tag_1 for askPriceClickListener.
                    askPrice.setTag(carModel);
                    askPrice.setTag(R.id.view_tag_1, dealerModel);
                    askPrice.setOnClickListener(askPriceClickListener);

                    // The price row shows only for CarTypeActivity itself (getClass equality
                    // excludes subclasses) or any NewsDetailActivity. Its text is cleared there,
                    // and the type label from is4s() is set only under NewsDetailActivity.
                    if (context.getClass() == CarTypeActivity.class || context instanceof NewsDetailActivity) {
                        price.setVisibility(View.VISIBLE);
                        price.setText("");
                        if (context instanceof NewsDetailActivity) {
                            type.setText(dealerModel.is4s() ? "【4S】" : "【综合】");
                        }
                    } else {
                        price.setVisibility(View.GONE);
                    }
                }

            };
        }

        if (view_type_ask_price == viewType) {
            return new BaseRecyclerViewHolder(R.layout.ask_price_dealer_item, viewGroup) {
                private TextView name;
                private TextView address;
                private CheckBox checkBox;

                @Override
                public void onBindData(int position) {
                    DealerModel dealerModel = getItem(position);
                    name.setText(dealerModel.dealerName);
                    address.setText(dealerModel.dealerAddress);

                    // detach the listener so restoring a recycled view's state does not touch the selection
                    checkBox.setOnCheckedChangeListener(null);
                    // The checked state comes from the id set, so it survives scrolling and
                    // recycling.
                    if (selectPositions.contains(dealerModel.dealerId)) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }

                    checkBox.setTag(dealerModel);
                    // Reattached only after setChecked, with the tag already pointing at this
                    // row's dealer.
                    checkBox.setOnCheckedChangeListener(changeListener);
                }

            };
        }

        return super.onCreateViewHolder(viewGroup, viewType);
    }


}
