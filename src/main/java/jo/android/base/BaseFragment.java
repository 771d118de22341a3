/*
 * Fragment counterpart of BaseActivity. The layout id is recorded by setContentView, inflated in
 * onCreateView and then bound with FindView in onViewCreated, where an optional SmartRefreshLayout
 * is also wired. Refresh and load-more gestures are routed to onRefreshOnLoadMore for subclasses.
 * The fragment registers with HandlerMgr from onCreate to onDestroy.
 */
package jo.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.wellatix.jo_library.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import droid.frame.activity.HandlerMgr;

import jo.android.findview.FindView;

public abstract class BaseFragment extends Fragment implements Handler.Callback {
    /**
     * Zero until setContentView is called; onCreateView reads it, so setContentView has to run
     * before the view is created.
     */
    private int mContentLayoutId;
    private View contentView;
    protected SmartRefreshLayout smartRefreshLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerMgr.add(this);
    }

    /**
     * Only records the id. Inflation happens later in onCreateView, unlike the activity version.
     */
    public void setContentView(int layoutResID) {
        this.mContentLayoutId = layoutResID;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields are bound against the inflated root using the same layout id that was inflated.
        FindView.bind(view, this.mContentLayoutId, this);
        initRefreshLayout(view);
        contentView = view;
    }


    /**
     * Searches only within this fragment's view, so a refresh layout in the host activity is not
     * picked up here.
     */
    private void initRefreshLayout(View view) {
        smartRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.smart_refresh_layout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // The 10000 ms delayed finish is a fallback that closes the indicator even if
                    // the subclass never finishes it.
                    smartRefreshLayout.finishLoadMore(10000);
                    BaseFragment.this.onRefreshOnLoadMore(refreshlayout, false, true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    smartRefreshLayout.finishRefresh(10000);
                    BaseFragment.this.onRefreshOnLoadMore(refreshlayout, true, false);
                }
            });
            smartRefreshLayout.setEnableAutoLoadMore(true);
            smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.mContentLayoutId != 0) {
            // Inflates without attaching; the fragment manager adds the view to the container
            // itself.
            return layoutInflater.inflate(this.mContentLayoutId, viewGroup, false);
        }
        // With no layout id set, the fragment has no view.
        return null;
    }

    public void onDestroy() {
        super.onDestroy();
        HandlerMgr.remove(this);
    }

    public void startActivity(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Unlike BaseActivity's overload, a null bundle here just launches without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Hook for subclasses: isRefresh is true for a pull-down and isLoadMore for a scroll to the
     * end.
     */
    public void onRefreshOnLoadMore(RefreshLayout refreshlayout, boolean isRefresh, boolean isLoadMore) {

    }


}
