/*
 * Base screen that binds declared views with FindView after the layout is set, applies full-screen
 * status-bar styling, and wires an optional SmartRefreshLayout with the id smart_refresh_layout.
 * Pull-to-refresh and load-more gestures become calls to onRefreshOnLoadMore, which subclasses
 * override to fetch data; they then pass the result to finishRefreshLoadMore to close the
 * indicators and set the no-more-data state. The activity registers with HandlerMgr in onCreate
 * and unregisters in onDestroy, and routed messages reach handleMessage. It also holds one loading
 * dialog at a time and offers class-based startActivity helpers.
 */
package jo.android.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatix.jo_library.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import droid.frame.activity.HandlerMgr;

import java.util.List;

import jo.android.findview.FindView;
import jo.android.statusbar.JoStatusBar;
import jo.android.view.JoProgressDialog;

public class BaseActivity extends AppCompatActivity implements Handler.Callback {
    private JoProgressDialog progressDialog;
    protected SmartRefreshLayout mRefreshLayout;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with HandlerMgr.remove in onDestroy, so the registration lasts exactly for the
        // activity's lifetime.
        HandlerMgr.add(this);
    }

    /**
     * Returns false so messages stay unhandled unless a subclass overrides this.
     */
    public boolean handleMessage(Message msg) {
        return false;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing before the activity goes away.
        dismissLoadingDialog();
        HandlerMgr.remove(this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds against the android.R.id.content container that super.setContentView has just
        // filled, so the order of these two calls matters.
        FindView.bind(this.getRootView(), layoutResID, this);
        JoStatusBar.setFullScreen(getActivity(), true);
        // Runs after the layout is in place because it looks up the refresh layout by id; without
        // this, a refresh view in the layout would have no listener.
        initRefreshLayout();
    }


    /**
     * Variant that inflates the layout itself; a null full leaves the status bar untouched, while
     * true or false is passed on to JoStatusBar.
     */
    public void setContentView(int layoutResID, Boolean full) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        super.setContentView(view);
        FindView.bind(view, layoutResID, this);
        if (full != null) {
            JoStatusBar.setFullScreen(getActivity(), full);
        }
        initRefreshLayout();
    }

    /**
     * Leaves mRefreshLayout null when the layout has no smart_refresh_layout view, and every later
     * use checks for that.
     */
    private void initRefreshLayout() {
        mRefreshLayout = (SmartRefreshLayout)findViewById(R.id.smart_refresh_layout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Schedules the footer to finish after 10000 ms as a fallback, so the
                    // indicator stops even if finishRefreshLoadMore is never called.
                    mRefreshLayout.finishLoadMore(10000);
                    BaseActivity.this.onRefreshOnLoadMore(refreshlayout, false, true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mRefreshLayout.finishRefresh(10000);
                    BaseActivity.this.onRefreshOnLoadMore(refreshlayout, true, false);
                }
            });
            // Auto load-more fires when the list scrolls to the end, but not while the content is
            // shorter than the screen.
            mRefreshLayout.setEnableAutoLoadMore(true);
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        }
    }

    /**
     * Hook for subclasses; exactly one of isRefresh and isLoadMore is true, depending on which
     * gesture fired.
     */
    public void onRefreshOnLoadMore(RefreshLayout refreshlayout, boolean isRefresh, boolean isLoadMore) {

    }

    /**
     * Ends both indicators whichever gesture is running. A null or empty page turns on
     * no-more-data so the footer stops loading; a page with items turns it back off.
     */
    public void finishRefreshLoadMore(List<?> dataList) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (dataList != null && !dataList.isEmpty()) {
                mRefreshLayout.setNoMoreData(false);
            } else {
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Hides or shows every child of the layout root except the first one, which is always skipped.
     * A child whose tag reads "gone" (any case) is also skipped, so it keeps its own visibility.
     */
    public void setContentViewVisible(boolean visible) {
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        if(!visible) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(0);
            for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                View view = viewGroup2.getChildAt(i);
                if (i == 0) {
                    if (view.getId() != -1) {
                        String n = this.getResources().getResourceName(view.getId());
                        if (n.equals("app_title_layout_root")) {
                            continue;
                        }
                    }
                    continue;
                } else if (!("gone".equalsIgnoreCase("" + view.getTag()))) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(0);
            for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                View view = viewGroup2.getChildAt(i);
                if (i == 0) {
                    if (view.getId() != -1) {
                        String n = this.getResources().getResourceName(view.getId());
                        if (n.equals("app_title_layout_root")) {
                            continue;
                        }
                    }
                    continue;
                } else if (!("gone".equalsIgnoreCase("" + view.getTag()))) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected View getRootView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * Each class-based launcher builds an explicit intent; SINGLE_TOP reuses the target if it is
     * already on top of the stack.
     */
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
        // The bundle is passed to putExtras as is, so callers of this overload supply one.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this.getActivity(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Text fields count as empty when their trimmed text is blank, so "  " gives true; any other
     * object falls through to JoBase.isEmpty.
     */
    public boolean isEmpty(Object obj) {
        if(obj instanceof EditText) {
            return ((EditText) obj).getText().toString().trim().isEmpty();
        } else if (obj instanceof Editable) {
            return ((Editable) obj).toString().trim().isEmpty();
        }
        return JoBase.isEmpty(obj);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * Dismisses the previous dialog first, so only one dialog is tracked and a later dismiss
     * reaches the one on screen.
     */
    public void showLoadingDialog(String msg) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = new JoProgressDialog(this);
        this.progressDialog.show(msg);
    }

    public void dismissLoadingDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Returns this activity typed as BaseActivity; the launch helpers use it as the intent's
     * context.
     */
    public BaseActivity getActivity() {
        return this;
    }

}
