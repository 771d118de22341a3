/*
 * Supplies the car filter grids on the home screen from one HomeModel. The adapter's viewType
 * field picks which list an instance shows: hot brands, new-energy series, price bands, levels,
 * SUV series or body types. setData stores the model and installs a click handler that routes by
 * item type. A tap switches the main screen to tab 1 with a filter bundle, opens CarSelectFragment
 * for entries whose name starts with "更多", or opens a car series page. getItemCount and getItem
 * read the list that viewType selects, and onCreateViewHolder picks a layout for each type.
 */
package com.wellatix.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.model.CarLevelModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.CarPriceModel;
import com.wellatix.model.CarTypeModel;
import com.wellatix.model.HomeModel;
import com.wellatix.ui.car_new_energy.CarNewEnergyActivity;
import com.wellatix.ui.car_select.CarSelectFragment;
import com.wellatix.ui.car_series.CarSeriesActivity;
import com.wellatix.ui.main.MainActivity;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoFragmentActivity;

public class HomeCarSelectConditionAdapter extends BaseRecyclerViewAdapter {

    /**
     * Stays null until setData runs; while it is null, getItemCount reports no rows.
     */
    private HomeModel model;

    /**
     * Each call replaces the model and reinstalls the listener. The lists are read straight from
     * the model whenever items are counted or bound.
     */
    public void setData(HomeModel model) {
        this.model = model;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The branch is chosen by getItemViewType for the tapped position. Type 6 has no
                // branch, so tapping a body type item does nothing.
                if (getItemViewType(position) == 1) {
                    CarModel car = (CarModel) getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("car_brand_name", car.brandName);
                    // The brand name is passed as a filter to tab 1. When this grid sits inside
                    // CarNewEnergyActivity, that activity is also finished after the tab switch.
                    MainActivity.selectTab(1, bundle);
                    if (context instanceof CarNewEnergyActivity) {
                        context.finish();
                    }
                } else if (getItemViewType(position) == 2) {
                    CarModel car = (CarModel) getItem(position);
                    // The "更多" entry of the new-energy list opens the car selector prefiltered to
                    // three energy types instead of a series page.
                    if (car.lineName != null && car.lineName.startsWith("更多")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("car_type_name", "纯电动,插电混动,增程式");
                        JoFragmentActivity.start(context, CarSelectFragment.class, bundle);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("car_series_id", car.lineId);
                    // The series page opens only when the host is a BaseWellatixActivity; in any
                    // other host the tap has no effect.
                    if (context instanceof BaseWellatixActivity) {
                        ((BaseWellatixActivity) context).startActivity(CarSeriesActivity.class, bundle);
                    }
                } else if (getItemViewType(position) == 3) {
                    CarPriceModel model = (CarPriceModel) getItem(position);
                    Bundle bundle = new Bundle();
                    // The "更多" band opens the selector with an empty bundle, so no price filter is
                    // set. Any other band is passed to tab 1 as car_price.
                    if (model.name.startsWith("更多")) {
                        JoFragmentActivity.start(context, CarSelectFragment.class, bundle);
                    } else {
                        bundle.putString("car_price", model.name);
                        MainActivity.selectTab(1, bundle);
                    }

                } else if (getItemViewType(position) == 4) {
                    CarLevelModel model = (CarLevelModel) getItem(position);
                    Bundle bundle = new Bundle();
                    // Follows the same pattern as price bands, but sends the level name as
                    // car_level.
                    if (model.name.startsWith("更多")) {
                        JoFragmentActivity.start(context, CarSelectFragment.class, bundle);
                    } else {
                        bundle.putString("car_level", model.name);
                        MainActivity.selectTab(1, bundle);
                    }
                } else if (getItemViewType(position) == 5) {
                    CarModel car = (CarModel) getItem(position);
                    // The SUV "更多" entry opens the selector with car_level set to "SUV". Any other
                    // SUV item opens its series page by lineId.
                    if (car.lineName != null && car.lineName.startsWith("更多")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("car_level", "SUV");
                        JoFragmentActivity.start(context, CarSelectFragment.class, bundle);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("car_series_id", car.lineId);
                    ((BaseWellatixActivity) context).startActivity(CarSeriesActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (model == null) {
            return 0;
        }
        // One switch on the viewType field covers every position, so an instance shows a single
        // list. For example, viewType 3 with five price bands gives 5 rows. Types not listed fall
        // back to the base count.
        switch (viewType) {
            case 1:
                return model.hotBrand.size();
            case 2:
                return model.nev.size();
            case 3:
                return model.price.size();
            case 4:
                return model.level.size();
            case 5:
                return model.suv.size();
            case 6:
                return model.type.size();
            default:
                return super.getItemCount();
        }
    }

    @Override
    public Object getItem(int position) {
        // Must select the same list as getItemCount so that every position it reports stays within
        // range.
        switch (viewType) {
            case 1:
                return model.hotBrand.get(position);
            case 2:
                return model.nev.get(position);
            case 3:
                return model.price.get(position);
            case 4:
                return model.level.get(position);
            case 5:
                return model.suv.get(position);
            case 6:
                return model.type.get(position);
            default:
                return super.getItem(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BaseRecyclerViewHolder(R.layout.home_car_adapter1, parent) {
                private TextView name;
                private ImageView image;

                @Override
                public void onBindData(int position) {
                    CarModel car = (CarModel) getItem(position);
                    name.setText(car.brandName);
                    // Both branches set the scale type because holders are reused. A recycled logo
                    // cell would otherwise keep FIT_XY on the more icon, or CENTER_INSIDE on a
                    // logo.
                    if (car.brandName.contains("更多")) {
                        image.setImageResource(R.mipmap.app_more_icon);
                        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        Glide.with(context).load(car.logoUrl).into(image);
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            };
        } else if (viewType == 2 || viewType == 5) {
            // Types 2 and 5 share one layout because both bind CarModel series names.
            return new BaseRecyclerViewHolder(R.layout.home_car_adapter2, parent) {
                private TextView name;

                @Override
                public void onBindData(int position) {
                    CarModel car = (CarModel) getItem(position);
                    name.setText(car.lineName);
                    // The color is set in both branches so that a recycled cell does not keep the
                    // highlight of an earlier "更多" item.
                    if (car.lineName != null && car.lineName.startsWith("更多")) {
                        name.setTextColor(Color.parseColor("#2686D2"));
                    } else {
                        name.setTextColor(Color.parseColor("#333333"));
                    }
                }
            };
        } else if (viewType == 3) {
            // Inside CarNewEnergyActivity, price bands use the condition price layout with no
            // highlight. Elsewhere they use the shared text layout and highlight "更多".
            if (context instanceof CarNewEnergyActivity) {
                return new BaseRecyclerViewHolder(R.layout.home_car_condition_price_item, parent) {
                    private TextView name;

                    @Override
                    public void onBindData(int position) {
                        CarPriceModel model = (CarPriceModel) getItem(position);
                        name.setText(model.name);
                    }
                };
            } else {
                return new BaseRecyclerViewHolder(R.layout.home_car_adapter2, parent) {
                    private TextView name;

                    @Override
                    public void onBindData(int position) {
                        CarPriceModel model = (CarPriceModel) getItem(position);
                        name.setText(model.name);
                        if (model.name != null && model.name.startsWith("更多")) {
                            name.setTextColor(Color.parseColor("#2686D2"));
                        } else {
                            name.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                };
            }
        } else if (viewType == 4) {
            return new BaseRecyclerViewHolder(R.layout.home_car_adapter2, parent) {
                private TextView name;

                @Override
                public void onBindData(int position) {
                    CarLevelModel model = (CarLevelModel) getItem(position);
                    name.setText(model.name);
                    if (model.name != null && model.name.startsWith("更多")) {
                        name.setTextColor(Color.parseColor("#2686D2"));
                    } else {
                        name.setTextColor(Color.parseColor("#333333"));
                    }
                }
            };
        } else if (viewType == 6) {
            // Body types reuse the condition price layout and bind only the name.
            return new BaseRecyclerViewHolder(R.layout.home_car_condition_price_item, parent) {
                private TextView name;

                @Override
                public void onBindData(int position) {
                    CarTypeModel model = (CarTypeModel) getItem(position);
                    name.setText(model.name);
                }
            };
        }
        // Any view type not handled above is created by the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
