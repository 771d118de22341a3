/*
 * Shows the user's notices in a recycler view. The notice list is requested once on creation. On
 * the first successful response the adapter is created, attached and given the empty layout; then
 * the data is set. Nothing is attached if the request never succeeds.
 */
package com.wellatix.ui.my;

import android.os.Bundle;

import com.wellatix.R;
import com.wellatix.app.base.BaseWellatixActivity;
import com.wellatix.app.http.ApiResponse;
import com.wellatix.app.http.AppHttp;
import com.wellatix.app.http.JoHttpCallback;
import com.wellatix.model.NoticeModel;

import java.util.List;

import jo.android.view.JoRecyclerView;

public class MyNotifyActivity extends BaseWellatixActivity {

    private JoRecyclerView mRecyclerView;
    private MyNoticeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_notify);
        setAppTitle("消息", true, false);
        AppHttp.noticeList(new JoHttpCallback<ApiResponse<List<NoticeModel>>>() {
            @Override
            public void onSuccess(ApiResponse<List<NoticeModel>> data) {
                // Creates and attaches the adapter only once, so a later response would only
                // replace the data.
                if (adapter == null) {
                    adapter = new MyNoticeAdapter();
                    mRecyclerView.setAdapter(adapter);
                    // The empty layout is registered before setData, so an empty list can be shown
                    // with it.
                    adapter.setEmptyView(R.layout.my_notify_empty_view);
                }
                adapter.setData(data.data);
            }
        });
    }
}
