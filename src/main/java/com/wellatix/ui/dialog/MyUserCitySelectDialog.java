/*
 * Bottom-sheet city picker with a letter index bar. The constructor sizes itself to the activity's
 * content area, shows itself, and then binds a CityIndexAdapter to the given list. Tapping a city
 * sends message 2002 with the city name through HandlerMgr and dismisses. Scrolling and the index
 * bar keep each other in step: the scroll listener moves the bar to the first visible city's
 * letter, and touching a letter scrolls the list to that letter.
 */
package com.wellatix.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatix.R;
import com.wellatix.model.CityListModel;
import com.wellatix.model.CityModel;
import com.wellatix.ui.city.CityIndexAdapter;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.base.BaseRecyclerViewAdapter;
import jo.android.dialog.JoDialog;
import jo.android.findview.OnClick;
import jo.android.view.JoIndexBar;
import jo.android.view.JoRecyclerView;

public class MyUserCitySelectDialog extends JoDialog {

    private JoRecyclerView mRecyclerView;
    private JoIndexBar mIndexBar;

    private CityIndexAdapter adapter;

    public MyUserCitySelectDialog(Activity context, List<CityListModel> list) {
        super(context);
        setContentView(R.layout.my_user_city_select);
        setLayoutGravity(Gravity.BOTTOM);
        // The height is read once, at construction. If app_layout_content has not been laid out
        // yet, getHeight returns 0.
        setHeightPx(((ViewGroup) context.findViewById(R.id.app_layout_content)).getHeight());
        show();

        adapter = new CityIndexAdapter();
        adapter.setData2(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Only the city name is sent out; the receiver of message 2002 gets no other city
                // data.
                HandlerMgr.sendMessage(2002, ((CityModel) item).name);
                dismiss();
            }
        });

        // Keep the index bar in sync with the first visible city
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll state change, including when a fling settles, rather
                // than on each scrolled pixel.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                CityModel model = (CityModel) adapter.getItem(position);
                // The null check skips a position with no city model, so the bar keeps its last
                // letter.
                if (model != null) {
                    mIndexBar.setSelectChar(model.firstChar);
                }
            }
        });

        mIndexBar.setOnIndexLetterChangedListener(new JoIndexBar.OnIndexLetterChangedListener() {
            @Override
            public void onTouched(boolean touched) {
            }

            @Override
            public void onLetterChanged(CharSequence letter, int index, float percent) {
                mIndexBar.setSelectChar(letter);

                // getPosition returns -1 when no city starts with the touched letter, and the list
                // then stays where it is.
                int position = adapter.getPosition(letter);
                if (position != -1) {
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    // The offset is in pixels, so the matched row is placed 20 px below the top of
                    // the list instead of flush with it.
                    mLayoutManager.scrollToPositionWithOffset(position, 20);
                }
            }
        });
    }

    /**
     * The dialog has two separate close controls, and both only dismiss it.
     */
    @OnClick(id = R.id.my_User_city_close)
    public void close() {
        dismiss();
    }

    @OnClick(id = R.id.left_close)
    public void left_close() {
        dismiss();
    }
}
