/*
 * Turns a brand list grouped by first letter into one flat RecyclerView of brand rows, sorted by
 * letter, with a letter caption above the first brand of each group. When a HomeModel is set, a
 * hot-brand grid row is added at position 0 and every brand row moves down by one. setData2 loads
 * the data and returns the sorted index letters for an index bar, and getPosition maps a letter
 * back to a data index. setOnItemClickEvent reads the "from" extra of the hosting activity to
 * choose what a tap does, and the same routing is applied to the hot-brand grid's own adapter.
 */
package com.wellatix.ui.car_select;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellatix.R;
import com.wellatix.app.AppConst;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarModel;
import com.wellatix.model.HomeModel;
import com.wellatix.ui.car_compare.CarCompareActivity;
import com.wellatix.ui.car_compare.CarCompareDetailsActivity;
import com.wellatix.ui.home.HomeCarSelectConditionAdapter;
import com.wellatix.ui.main.MainActivity;

import droid.frame.activity.HandlerMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jo.android.base.BaseActivity;
import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;
import jo.android.base.JoFragmentActivity;
import jo.android.view.JoRecyclerView;

public class CarBrandAllAdapter extends BaseRecyclerViewAdapter<CarModel> {

    /**
     * View type of the hot-brand row; it must stay distinct from 0 (brand rows) and -3 (header) in
     * onCreateViewHolder.
     */
    final public int type_hot_brand = 2;

    /**
     * Non-null means the list shows a hot-brand row; the setter does not refresh the list, so
     * callers either set it before attaching the adapter or call notifyDataSetChanged afterwards.
     */
    private HomeModel homeModel = null;

    public void setHomeModel(HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override
    public int getItemCount() {
        // Example: 30 brands with a HomeModel set gives 31 rows, the extra one being the hot-brand
        // row at position 0.
        return super.getItemCount() + (homeModel != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (homeModel != null && position == 0) {
            return type_hot_brand;
        }
        return super.getItemViewType(position);
    }

    /**
     * Position 0 is the hot-brand row and has no CarModel, so it returns null. Later positions are
     * shifted back by one.
     */
    @Override
    public CarModel getItem(int position) {
        if (homeModel != null) {
            if (position == 0) {
                return null;
            }
            return super.getItem(position - 1);
        }
        return super.getItem(position);
    }

    /**
     * Copies each group's letter into firstChar on every car of that group, flattens all groups
     * into one list, sorts it by letter and sets it as the data; the returned list holds one
     * letter per group, sorted, with no de-duplication.
     */
    public List<String> setData2(List<CarBrandListModel> list) {
        List<CarModel> dataList = new ArrayList<>();
        List<String> dataIndexList = new ArrayList<>();
        for (CarBrandListModel model : list) {
            for (CarModel car : model.brandList) {
                car.firstChar = model.latter;
                dataList.add(car);
            }
            dataIndexList.add(model.latter);
        }
        // Collections.sort is stable, so brands that share a letter keep the order the server sent
        // them in.
        sort(dataList);
        super.setData(dataList);
        // Sorted separately from the cars, so the index bar's letters follow the same order as the
        // letter captions.
        Collections.sort(dataIndexList);
        return dataIndexList;
    }

    private void sort(List<CarModel> list) {
        Collections.sort(list, new Comparator<CarModel>() {
            @Override
            public int compare(CarModel o1, CarModel o2) {
                return o1.firstChar.compareTo(o2.firstChar);
            }
        });
    }

    /**
     * Installs a click listener on the given adapter, which is this adapter or the hot-brand
     * grid's adapter, and expects each tapped item to be a CarModel; the host must be an activity,
     * since its intent is read and it may be finished or given a result.
     */
    public void setOnItemClickEvent(BaseRecyclerViewAdapter adapter) {
        String from = context.getIntent().getStringExtra("from");
        if ("CarBuyActivity".equals(from) || "CarComputeActivity".equals(from)) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    BaseWellatixActivity activity = (BaseWellatixActivity) context;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "CarBuyActivity");
                    // Brand name and id go into this activity's own intent so that
                    // CarSelectBrandActivity.onActivityResult can copy them into the result it
                    // returns once the series screen answers request 100.
                    context.getIntent().putExtra("car_brand_name", carModel.brandName);
                    context.getIntent().putExtra("car_brand_id", carModel.brandId);
                    bundle.putString("car_brand_id", carModel.brandId);
                    activity.startActivityForResult(CarSelectSeriesActivity.class, 100, bundle);
                }
            });
        } else if ("DealerFragment".equals(from) || context instanceof CarCompareActivity || context instanceof CarCompareDetailsActivity) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    // Picks the series in a dialog over the current screen, so the brand screen
                    // stays open.
                    CarSelectSeriesDialog dialog = new CarSelectSeriesDialog(context);
                    dialog.show(carModel.brandId);
                    boolean isCarCompareActivity = context instanceof CarCompareActivity;
                }
            });
        } else if ("CarSaleActivity".equals(from)) {
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    Intent intent = new Intent();
                    intent.putExtra("car_brand_name", carModel.brandName);
                    intent.putExtra("car_brand_id", carModel.brandId);
                    // -1 is Activity.RESULT_OK; the caller gets the brand name and id as the
                    // result and this screen closes.
                    context.setResult(-1, intent);
                    context.finish();
                }
            });
        } else if ("CarNewEnergyActivity".equals(from)) {
            //新能源
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    Bundle bundle = new Bundle();
                    bundle.putString("car_brand_name", carModel.brandName);
                    bundle.putString("car_brand_id", carModel.brandId);
                    bundle.putString("car_type_name","纯电动,插电混动,增程式");
                    // Opens the car filter screen with the brand and a fixed car_type_name filter,
                    // and this screen then closes.
                    JoFragmentActivity.start(context, CarSelectFragment.class, bundle);
                    context.finish();
                }
            });
        } else if (JoFragmentActivity.class.getSimpleName().equals(from)) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    Bundle bundle = new Bundle();
                    bundle.putString("car_brand_name", carModel.brandName);
                    bundle.putString("car_brand_id", carModel.brandId);
                    // Hands the brand over through the app's message handler rather than an
                    // activity result, then closes.
                    HandlerMgr.sendMessage(AppConst.msg_id_select_brand, bundle);
                    context.finish();
                }
            });
        } else {
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position, Object itemData) {
                    CarModel carModel = (CarModel) itemData;
                    Bundle bundle = new Bundle();
                    bundle.putString("car_brand_name", carModel.brandName);
                    bundle.putString("car_brand_id", carModel.brandId);
                    // Fallback: switches the main screen to tab 1 with the brand and closes this
                    // screen.
                    MainActivity.selectTab(1, bundle);
                    context.finish();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -3: header view
        if (viewType == -3) {
            // Header row built from headerViewLayout, shown at position 0 when that layout is set.
            return new BaseRecyclerViewHolder(context, headerViewLayout, parent) {
                private ImageView imageView;

                @Override
                public void onBindData(int position) {
                    BaseActivity activity = (BaseActivity) CarBrandAllAdapter.this.context;
                }
            };
        }
        if (viewType == type_hot_brand) {
            return new BaseRecyclerViewHolder(context, R.layout.car_select_brand_hot, parent) {
                private JoRecyclerView recyclerView;
                private TextView title;

                @Override
                public void onBindData(int position) {
                    HomeCarSelectConditionAdapter adapter = new HomeCarSelectConditionAdapter();
                    // Compares the exact class, so subclasses of CarCompareActivity take the
                    // five-column branch.
                    if (CarBrandAllAdapter.this.context.getClass() == CarCompareActivity.class) {
                        title.setVisibility(View.GONE);
                        recyclerView.setColumn(4);
                        // Replaces the shared model's hot-brand list with at most its first 8
                        // entries (two rows of four); later binds see the shortened list.
                        homeModel.hotBrand = homeModel.hotBrand.subList(0, Math.min(8, homeModel.hotBrand.size()));
                        adapter.setData(homeModel);
                    } else {
                        recyclerView.setColumn(5);
                        adapter.setData(homeModel);
                    }
                    adapter.setViewType(1);
                    recyclerView.setAdapter(adapter);
                    // A new grid adapter is made on each bind and given the same tap routing as
                    // the brand rows.
                    setOnItemClickEvent(adapter);
                }
            };
        }
        if (viewType == 0) {
            // Plain brand row: letter caption, logo and name.
            return new BaseRecyclerViewHolder(R.layout.car_select_brand_all_item, parent) {
                private TextView firstChar;
                private ImageView logo;
                private TextView name;

                @Override
                public void onBindData(int position) {
                    CarModel carModel = getItem(position);
                    firstChar.setVisibility(View.GONE);
                    // The first brand row shows its caption always: position 0 with no header or
                    // hot row, or position 1 when one of them takes position 0. Example with
                    // brands A1, A2, B1 and a hot row: rows 1 and 3 show "A" and "B", and row 2
                    // hides its caption because row 1 has the same letter.
                    if (position == 0 || ((headerViewLayout != 0 || homeModel != null) && position == 1)) {
                        firstChar.setVisibility(View.VISIBLE);
                    } else {
                        CarModel tempCarModel = getItem(position - 1);
                        if (!tempCarModel.firstChar.equals(carModel.firstChar)) {
                            firstChar.setVisibility(View.VISIBLE);
                        }
                    }
                    firstChar.setText(carModel.firstChar);
                    name.setText(carModel.brandName);
                    // The logo is loaded asynchronously by Glide from logoUrl.
                    Glide.with(CarBrandAllAdapter.this.context).load(carModel.logoUrl).into(logo);
                }
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the data-list index of the first brand whose letter equals indexChar, or -1 if none
     * matches; because the data is sorted by letter, that brand is the first of its group.
     */
    public int getPosition(CharSequence indexChar) {
        List<CarModel> list = getData();
        for (CarModel carModel : list) {
            if (indexChar.toString().equals(carModel.firstChar)) {
                return list.indexOf(carModel);
            }
        }
        return -1;
    }
}
