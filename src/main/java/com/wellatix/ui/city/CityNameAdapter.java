/*
 * Lists the cities of one letter group. Tapping a city finishes the hosting activity with the
 * city's name and id as its result and stores the city in AppData. The same bundle also goes out
 * as message 1001, which DealerFragment handles as a city change.
 */
package com.wellatix.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.app.data.AppData;
import com.wellatix.model.CityModel;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CityNameAdapter extends BaseRecyclerViewAdapter<CityModel> {

    @Override
    public BaseRecyclerViewAdapter setData(List<CityModel> data) {
        // The tap listener is installed here, so rows react to taps only once data has been set
        // through this method.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CityModel model = (CityModel) data;
                Bundle bundle = new Bundle();
                bundle.putString("city_name", model.name);
                bundle.putString("city_id", model.id);

                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result is set before finish so it reaches the activity that started the
                // picker for a result.
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();

                AppData.setCity(model);

                HandlerMgr.sendMessage(1001, bundle);
            }
        });
        return super.setData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // View type 0 uses the city name layout; other types fall back to the base adapter.
        if (position == 0) {
            return new BaseRecyclerViewHolder(R.layout.city_adapter_item2, viewGroup) {

                private TextView cityName;


                @Override
                public void onBindData(int position) {
                    CityModel cityModel = getItem(position);
                    cityName.setText(cityModel.name);
                }

            };
        }
        return super.onCreateViewHolder(viewGroup, position);
    }


}
