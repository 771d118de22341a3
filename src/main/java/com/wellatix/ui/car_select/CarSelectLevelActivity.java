/*
 * Shows the car levels from CarData in a four-column grid and returns the tapped one to the caller
 * under car_level, the same key CarSelectFragment.handleBundle reads.
 */
package com.wellatix.ui.car_select;

import android.content.Intent;
import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.data.CarData;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.view.JoRecyclerView;

public class CarSelectLevelActivity extends BaseWellatixActivity {

    private JoRecyclerView mRecyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_select_level);
        setAppTitle2("\u7ea7\u522b");

        // No position is preselected, so each level starts without a highlight.
        CarSelectConditionAdapter conditionAdapter = new CarSelectConditionAdapter();
        List<String> data = CarData.getCarLevel();
        conditionAdapter.setViewType(1);
        conditionAdapter.setData(data);
        mRecyclerView.setColumn(4);
        mRecyclerView.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // The level text goes back with RESULT_OK and the screen finishes at once, so only
                // the first tap counts.
                String level = obj.toString();
                Intent intent = new Intent();
                intent.putExtra("car_level",level);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }



}
