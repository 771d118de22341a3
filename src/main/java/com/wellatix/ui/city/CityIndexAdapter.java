/*
 * Flattens letter-grouped city lists into one list and shows each city with a letter header on the
 * first city of each group. setData2 stamps every city with its group letter. The header check in
 * onBindData and the lookup in getPosition both compare on that letter.
 */
package com.wellatix.ui.city;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CityListModel;
import com.wellatix.model.CityModel;

import java.util.ArrayList;
import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.base.BaseRecyclerViewHolder;

public class CityIndexAdapter extends BaseRecyclerViewAdapter<CityModel> {

    /**
     * Mutates the incoming CityModel objects so each carries its group's letter. Example: groups
     * A=[x, y] and B=[z] become [x, y, z] with letters A, A, B.
     */
    public void setData2(List<CityListModel> data) {
        List<CityModel> list = new ArrayList<>();
        for (CityListModel model : data) {
            for (CityModel cityModel : model.cityList) {
                cityModel.firstChar = model.letter;
                list.add(cityModel);
            }
        }
        super.setData(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        if (position == 0) {
            return new BaseRecyclerViewHolder(R.layout.city_index_item, viewGroup) {
                private TextView firstChar;
                private TextView name;

                @Override
                public void onBindData(int position) {
                    CityModel cityModel = getItem(position);

                     // Hidden first so a recycled row that showed a header does not keep it.
                     firstChar.setVisibility(View.GONE);

                    // The first data row always gets a header; when a header layout is set,
                    // position 1 is treated as that first row.
                    if (position == 0 || (headerViewLayout != 0 && position == 1)) {
                         firstChar.setVisibility(View.VISIBLE);
                    } else {
                        CityModel pre = getItem(position - 1);
                        // A header shows where the letter changes: for letters A, A, B the rows at
                        // 0 and 2 get headers.
                        if (!pre.firstChar.equals(cityModel.firstChar)) {
                             firstChar.setVisibility(View.VISIBLE);
                        }
                    }

                     firstChar.setText(cityModel.firstChar);
                     name.setText(cityModel.name);
                }

            };
        }
        return super.onCreateViewHolder(viewGroup , position);
    }

    /**
     * Returns the index of the first city whose letter equals the given text, or -1 if none
     * matches; for letters A, A, B, "B" gives 2.
     */
    public int getPosition(CharSequence itemString){
        List<CityModel> data = getData();
        for(CityModel model: data){
            if(itemString.toString().equals(model.firstChar)){
                return data.indexOf(model);
            }
        }
        return -1;
    }


}
