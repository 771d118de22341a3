/*
 * Shows the user's followed cars in a two-column grid and reloads the list from the server each
 * time the screen resumes. onCreate builds the binding and adapter once. onResume sends the
 * request, and its success callback replaces the adapter's rows and switches between the grid and
 * an empty placeholder. Tapping a car opens its series screen with the car and its lineId. Tapping
 * the placeholder closes this screen and asks the main screen to select tab 0.
 */
package com.wellatix.ui.my.focus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatix.R
import com.wellatix.app.adapter.my.FocusCarListAdapter
import com.wellatix.app.base.BaseWellatixActivity
import com.wellatix.app.http.ApiResponse
import com.wellatix.app.http.AppHttp
import com.wellatix.app.http.JoHttpCallback
import com.wellatix.app.utils.DisplayUtil
import com.wellatix.app.widget.GridSpaceItemDecoration
import com.wellatix.databinding.ActivityFocusBinding
import com.wellatix.model.CarModel
import com.wellatix.ui.car_series.CarSeriesActivity
import com.wellatix.ui.main.MainActivity

class FocusActivity : BaseWellatixActivity(), View.OnClickListener {
    private lateinit var views: ActivityFocusBinding
    private var carList = ArrayList<CarModel>()
    private var mAdapter: FocusCarListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = ActivityFocusBinding.inflate(layoutInflater)
        setContentView(views.root)
        initStatusBar()
        setAppTitle("关注", true, false)
        initView()
        initAdapter()
    }

    private fun initView() {
        views.titleView.tvTitle.text = "关注"
        views.titleView.backView.setOnClickListener(this)
        views.emptyView.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the list every time the user returns to
        // this screen, not only on first launch.
        getCarFollowList()
    }

    private fun getCarFollowList() {
        showLoadingDialog()
        AppHttp.carFollowList(object : JoHttpCallback<ApiResponse<List<CarModel>>>() {
            override fun onSuccess(resp: ApiResponse<List<CarModel>>?) {
                dismissLoadingDialog()
                if (resp?.data != null) {
                    if ((resp.data as List<*>).size > 0) {
                        carList = resp.data as ArrayList<CarModel>
                        // Clearing before adding replaces the rows instead of appending, so
                        // repeated resumes do not duplicate cars.
                        mAdapter?.data?.clear()
                        mAdapter?.data?.addAll(carList)
                        mAdapter?.notifyDataSetChanged()
                        views.recycler.visibility = View.VISIBLE
                        views.emptyView.visibility = View.GONE
                        return
                    }
                }
                // Reached when the response, its data or the list is empty, and all of these show
                // the placeholder.
                views.recycler.visibility = View.GONE
                views.emptyView.visibility = View.VISIBLE
            }

            override fun onFailed(resp: ApiResponse<List<CarModel>>?) {
                super.onFailed(resp)
                // On failure only the dialog is closed, so the grid or placeholder keeps whatever
                // visibility it had before.
                dismissLoadingDialog()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backView -> {
                finish()
            }
            R.id.emptyView -> {
                finish()
                MainActivity.selectTab(0, null)
            }
        }
    }

    private fun initAdapter() {
        mAdapter = FocusCarListAdapter(ArrayList())
        val manager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        views.recycler.adapter = mAdapter
        views.recycler.layoutManager = manager
        // The span count of 2 matches the layout manager's two columns.
        views.recycler.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DisplayUtil.dp2px(this, 10f),
                DisplayUtil.dp2px(this, 10f)
            )
        )
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The position indexes the adapter's data, which holds the rows from the last
            // successful load.
            val model = mAdapter?.data?.get(position)
            bundle.putSerializable("car", model)
            bundle.putSerializable("car_series_id", mAdapter?.data?.get(position)?.lineId)
            startActivity(CarSeriesActivity::class.java, bundle)
        }
    }
}
