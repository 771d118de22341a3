/*
 * Base screen for an alphabetical car-brand list with a letter index bar at the side. Once a
 * subclass sets its layout, the bar and the list are linked both ways. Touching a letter scrolls
 * the list to that letter's section and shows the letter in an overlay. Scrolling the list
 * highlights the letter of the top visible row. The bar stays hidden until initView supplies brand
 * data, which fills the adapter and builds the bar's letters.
 */
package com.wellatix.ui.car_brand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.model.CarBrandListModel;
import com.wellatix.model.CarModel;
import com.wellatix.ui.car_select.CarBrandAllAdapter;

import java.util.List;

import jo.android.view.JoIndexBar;
import jo.android.view.JoRecyclerView;

public abstract class BaseCarBrandIndexActivity extends BaseWellatixActivity {

    protected JoIndexBar mIndexBar;
    protected TextView mIndexChar;
    protected JoRecyclerView mRecyclerView;

    protected CarBrandAllAdapter adapter;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The listeners below use the view fields, so they are attached only after the layout has
        // been set.
        super.setContentView(layoutResID);

        mIndexBar.setVisibility(View.GONE);

        mIndexBar.setOnIndexLetterChangedListener(new JoIndexBar.OnIndexLetterChangedListener() {
            @Override
            public void onTouched(boolean touched) {
                if (!touched) mIndexChar.setVisibility(View.GONE);
            }

            @Override
            public void onLetterChanged(CharSequence text, int select, float y) {
                mIndexChar.setVisibility(View.VISIBLE);
                mIndexChar.setText(text);
                mIndexBar.setSelectChar(text);

                // A result of -1 means no row starts with this letter, so the list stays where it
                // is. Otherwise that section's first row is placed 20 pixels below the top of the
                // list.
                int position = adapter.getPosition(text);

                if (position != -1) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(position, 20);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();

                // On each scroll state change, including the end of a fling, the bar moves to the
                // letter of the first visible row. A null item leaves the highlight unchanged.
                CarModel carModel = adapter.getItem(position);

                if (carModel != null) {
                    mIndexBar.setSelectChar(carModel.firstChar);
                }
            }
        });

    }

    public void initView(List<CarBrandListModel> data) {

        mIndexBar.setVisibility(View.VISIBLE);

        if (adapter == null) {
            adapter = new CarBrandAllAdapter();
        }
        // setData2 returns the index entries as a raw list, and "#" is put first. Every element
        // must be a CharSequence, or toArray throws ArrayStoreException.
        List list = adapter.setData2(data);

        list.add(0, "#");
        mIndexBar.setTextArray(((CharSequence[]) list.toArray(new CharSequence[0])));

        mRecyclerView.setAdapter(adapter);
    }

}
