/*
 * Shows the signed-in user's browsing history as a paged list with swipe-to-delete. Each fetch
 * sends a page request through HttpClient, and the reply comes back later as a
 * BrowsingHistoryResponseEvent on the Otto bus. There the first page replaces the adapter's rows,
 * later pages append, and only items whose type is 2 are kept. A delete goes from the swipe menu
 * to CommonCancelDialog, then DeleteCarHistoryEvent, a network delete and finally
 * DeleteHistoryResponseEvent, which removes the row at the position carried through that whole
 * chain. Resume, pull-to-refresh and clear events restart at page 1, while load-more advances page
 * only while it is below totalPage.
 */
package com.wellatix.ui.my.history

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellatix.R
import com.wellatix.app.AppConst
import com.wellatix.app.adapter.my.HistoryListAdapter
import com.wellatix.app.base.BaseFragment
import com.wellatix.app.data.AppData
import com.wellatix.app.network.HttpClient
import com.wellatix.app.network.event.BrowsingHistoryResponseEvent
import com.wellatix.app.network.event.ClearHistoryEvent
import com.wellatix.app.network.event.DeleteCarHistoryEvent
import com.wellatix.app.network.event.DeleteHistoryResponseEvent
import com.wellatix.app.network.models.GetHistoryInfo
import com.wellatix.app.network.models.ItemInfo
import com.wellatix.app.utils.DisplayUtil
import com.wellatix.databinding.FragmentHistoryBinding
import com.wellatix.model.CarModel
import com.wellatix.model.NewsModel
import com.wellatix.ui.car_series.CarSeriesActivity
import com.wellatix.ui.dialog.CommonCancelDialog
import com.wellatix.ui.main.MainActivity
import com.wellatix.ui.news.NewsDetailActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.squareup.otto.Subscribe
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import jo.android.view.JoToast
import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 *
 * 浏览记录
 * */
class HistoryFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; the views getter dereferences it with !!, so it may only be read after
     * the layout is inflated.
     */
    private var bindingView: FragmentHistoryBinding? = null

    private val views: FragmentHistoryBinding
        get() = bindingView!!

    private var param1: String? = null
    private var param2: String? = null
    private var mAdapter: HistoryListAdapter? = null
    /**
     * Page count from the last successful history reply; it starts at 0, so load-more does nothing
     * before the first reply arrives.
     */
    private var totalPage = 0
    /**
     * One-based page number read by fetchHistory and checked again in onHistoryEvent; when it is 1
     * the reply replaces the rows instead of appending to them.
     */
    private var page = 1
    /**
     * Sent with every request; rows of other types are filtered out afterwards, so a page can show
     * fewer than 15 rows.
     */
    private val pageSize = 15

    var mActivity = activity as MainActivity?

    /**
     * 构建侧滑菜单，添加到 RecyclerView。
     * create menu.
     */
    private val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
        val item = SwipeMenuItem(requireActivity())
        // Every row gets exactly one right-side item, so menuClickListener treats any menu tap as
        // a delete. The width is 250 raw pixels while the height is converted from 110dp.
        item.setText("删除")
        item.setWidth(250)
        val height = DisplayUtil.dp2px(requireActivity(), 110f)
        item.height = height
        item.setTextColor(resources.getColor(R.color.white, null))
        item.setBackgroundColor(resources.getColor(R.color.primary_red_color, null))

        rightMenu.addMenuItem(item)
    }
    /**
     * Tapping the menu only opens a confirmation dialog; the row is removed later, after the
     * dialog posts back through the bus and the network delete succeeds.
     */
    private val menuClickListener: OnItemMenuClickListener = OnItemMenuClickListener { menuBridge, position ->
        // 任何操作首先都是关闭侧滑菜单
        menuBridge.closeMenu()

        val direction: Int = menuBridge.getDirection()
        val menuPosition: Int = menuBridge.getPosition() // 菜单在RecyclerView中的Position。

        // 删除。
        Timber.e("item position: $position")
        var deleteId = 0
        // The type value 2 is what onDeleteCar matches, and the position travels with the request
        // so the response handler can remove the same row.
        mAdapter?.data?.get(position)?.let {
            deleteId = it.id

            deleteDialog("确定删除吗？", 2, deleteId, position)
        }


    }

    /**
     * Reads the two strings that newInstance stored in the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        bindingView = FragmentHistoryBinding.inflate(inflater, container, false)
        return views.root
    }

    /**
     * The adapter is created here, before onResume starts the first fetch, so the reply has a list
     * to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        initRefresh()
    }

    override fun onResume() {
        super.onResume()

        // This fetches on every resume from the first page, so a loaded later page is not added twice.
        page = 1
        fetchHistory()
    }


    private fun initView() {
        views.emptyView.setOnClickListener(this)
    }

    /**
     * A tap on the empty view closes the host activity and selects tab 0 through MainActivity's
     * static selectTab.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.emptyView -> {
                requireActivity().finish()
                MainActivity.selectTab(0, null)
            }
        }
    }


    private fun fetchHistory() {
        // Without a stored user, nothing is requested and no loading dialog is shown.
        val userModel = AppData.getUserModel() ?: return

        val getHistoryInfo = GetHistoryInfo().apply {
            pageNum = page
            pageSize = this@HistoryFragment.pageSize
            userId = userModel.userId.toInt()
            type = 2
        }
        // This dialog is dismissed only in onHistoryEvent, so every fetch depends on a response
        // event arriving.
        showLoadingDialog()
        HttpClient.getBrowsingHistory(requireActivity(), getHistoryInfo)
    }


    /**
     * Posted on the bus from elsewhere; the rows are refreshed from the server rather than cleared
     * locally.
     */
    @Subscribe
    fun onClearHistoryEvent(event: ClearHistoryEvent) {
        // This refetches from the first page, so the cleared rows are dropped.
        page = 1
        fetchHistory()
    }

    /**
     * Rows change only when flag is "2"; any other flag leaves the list and visibility as they
     * were. For example, a first-page reply of 15 items, 12 of them type 2, clears the adapter and
     * shows 12 rows; page 2 then appends its own type-2 items.
     */
    @Subscribe
    fun onHistoryEvent(event: BrowsingHistoryResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess()) {
            if (event.model?.flag == "2") {
                totalPage = event.model?.data?.pages!!
                event.model?.data?.list?.let {
                    //当前页为第一页，清空旧数据
                    if (page == 1 && mAdapter?.data != null) {
                        mAdapter?.data?.clear()
                    }
                    // 处理数据，只列出 type 为 2 的条目
                    val inputIterator = it.iterator()
                    val filterList = ArrayList<ItemInfo>()
                    while (inputIterator.hasNext()) {
                        val itemInfo = inputIterator.next()
                        if (itemInfo.type == 2) {
                            filterList.add(itemInfo)
                        }
                    }
                    mAdapter?.data?.addAll(filterList)
                    mAdapter?.notifyDataSetChanged()
                    // A non-empty list shows the refresh layout; an empty one hides it, so
                    // pull-to-refresh is unavailable until the list fills again.
                    if (mAdapter?.data?.size!! > 0) {
                        views.smartRefreshLayout.visibility = View.VISIBLE
                        views.emptyView.visibility = View.GONE
                    } else {
                        views.smartRefreshLayout.visibility = View.GONE
                        views.emptyView.visibility = View.VISIBLE
                    }
                } ?: run {
                    views.smartRefreshLayout.visibility = View.GONE
                    views.emptyView.visibility = View.VISIBLE
                }


            }
        } else {
            JoToast.showShort(event.errorMessage)
        }
    }


    private fun initAdapter() {
        views.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        views.recyclerView.setOnItemMenuClickListener(menuClickListener)


        // Starts with a mutable ArrayList, because the event handlers call clear, addAll and
        // removeAt on its data.
        mAdapter = HistoryListAdapter(ArrayList())
        views.recyclerView.adapter = mAdapter
        views.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        // Type 1 opens NewsDetailActivity with a NewsModel whose documentId is the row's articleId
        // and whose isVideo is "-1". Any other type opens CarSeriesActivity with a CarModel whose
        // lineId is the articleId, passed as the "car" extra. Since only type-2 rows are kept, the
        // shown rows take the car branch.
        mAdapter?.setOnItemClickListener { _, _, position ->
            //根据 type 跳转不同页面
            // 1为资讯
            // 其余为车
            if (mAdapter?.data?.get(position)?.type == 1) {
                val newsModel = NewsModel().apply {
                    documentId = mAdapter?.data?.get(position)?.articleId.toString()
                    isVideo = "-1"
                }
                val bundle = Bundle()
                bundle.putSerializable(AppConst.extra_news_model, newsModel)
                val intent = Intent(requireActivity(), NewsDetailActivity::class.java)
                requireActivity().startActivity(intent.putExtras(bundle))
            } else {
                val carModel = CarModel()
                carModel.lineId = mAdapter?.data?.get(position)?.articleId.toString()
                val bundle = Bundle()
                bundle.putSerializable("car", carModel)

                val intent = Intent(requireActivity(), CarSeriesActivity::class.java)
                intent.putExtra("car", carModel)
                startActivity(intent)
            }
        }

    }

    /**
     * The dialog gets mBus, so its confirmation is posted on the same bus this fragment subscribes
     * to, carrying type, id and position.
     */
    private fun deleteDialog(message: String, type: Int, deleteId: Int, position: Int) {
        val dialog = CommonCancelDialog(requireActivity(), mBus, message, type, deleteId, position)
        dialog.show()
    }


    /**
     * Only type 2 leads to a delete here; other type values are ignored by this fragment.
     */
    @Subscribe
    fun onDeleteCar(event: DeleteCarHistoryEvent) {
        when (event.type) {
            2 -> {
                deleteHistory(event.id!!, event.position!!)
            }
        }
    }


    /**
     * Sends type "2" and the row position. onDeleteHistory reads the position from event.model, so
     * the response must return it.
     */
    private fun deleteHistory(deleteId: Int, position: Int) {
        showLoadingDialog()
        HttpClient.deleteHistory(
            requireActivity(), deleteId, "2", position
        )
    }

    @Subscribe
    fun onDeleteHistory(event: DeleteHistoryResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess()) {
            if (event.model?.flag == "2") {
                // Same visibility rule as onHistoryEvent: an emptied list swaps the refresh layout
                // for the empty view.
                mAdapter?.data?.removeAt(event.model!!.position)
                mAdapter?.notifyDataSetChanged()


                if (mAdapter?.data?.size!! > 0) {
                    views.smartRefreshLayout.visibility = View.VISIBLE
                    views.emptyView.visibility = View.GONE
                } else {
                    views.smartRefreshLayout.visibility = View.GONE
                    views.emptyView.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Both the header and the footer close after a fixed 2000 ms, whether or not the reply has
     * arrived. Load-more with totalPage 3 moves page from 1 to 2 to 3; at page 3 the gesture only
     * closes the footer.
     */
    private fun initRefresh() {
        val footer =
            ClassicsFooter(activity)
                .setDrawableSize(20f)
        footer.setBackgroundColor(Color.parseColor("#F7F7F7"))
        val header =
            ClassicsHeader(activity)
                .setDrawableSize(20f)

        header.setBackgroundColor(Color.parseColor("#F7F7F7"))
        views.smartRefreshLayout.setRefreshFooter(footer)
        views.smartRefreshLayout.setRefreshHeader(header)

        views.smartRefreshLayout.setOnRefreshListener {
            it.finishRefresh(2000)
            page = 1
            fetchHistory()
        }
        views.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(2000)
            if (page < totalPage) {
                page++
                fetchHistory()
            }
        }
    }


    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
