/*
 * Shows the signed-in user's browsing history as two tabs, articles and vehicles, hosted in a
 * ViewPager2, and lets the user clear all of it. Each resume requests one page of history through
 * HttpClient. The reply arrives as an Otto event, and its list is kept only so the clear button
 * can tell whether anything exists. Clearing runs as a chain of events: the clear button opens a
 * confirmation dialog with type 3, a DeleteHistoryEvent of type 3 sends the clear request, and a
 * successful ClearHistoryResponseEvent is re-broadcast as ClearHistoryEvent while the local list
 * is reset. A page-change callback restyles the custom tab views whenever the selected page
 * changes.
 */
package com.wellatix.ui.my.history

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.wellatix.R
import com.wellatix.app.AppConst
import com.wellatix.app.adapter.FragmentAdapter
import com.wellatix.app.adapter.my.HistoryListAdapter
import com.wellatix.app.base.BaseWellatixActivity
import com.wellatix.app.data.AppData
import com.wellatix.app.network.HttpClient
import com.wellatix.app.network.event.BrowsingHistoryResponseEvent
import com.wellatix.app.network.event.ClearHistoryEvent
import com.wellatix.app.network.event.ClearHistoryResponseEvent
import com.wellatix.app.network.event.DeleteHistoryEvent
import com.wellatix.app.network.models.GetHistoryInfo
import com.wellatix.app.network.models.ItemInfo
import com.wellatix.app.utils.DisplayUtil
import com.wellatix.app.widget.DataGenerator
import com.wellatix.databinding.ActivityBrowsingHistoryBinding
import com.wellatix.model.CarModel
import com.wellatix.model.NewsModel
import com.wellatix.ui.car_series.CarSeriesActivity
import com.wellatix.ui.dialog.CommonCancelDialog
import com.wellatix.ui.main.MainActivity
import com.wellatix.ui.news.NewsDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.otto.Subscribe
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import jo.android.view.JoToast
import timber.log.Timber

class BrowsingHistoryActivity: BaseWellatixActivity(), View.OnClickListener {

    private lateinit var views: ActivityBrowsingHistoryBinding
    private val listData = ArrayList<String>()
    private var mAdapter: HistoryListAdapter? = null
    /**
     * One-based page number sent as pageNum; with pageSize 15, page 2 asks for items 16 to 30.
     */
    private var page = 1
    private val pageSize = 15
    private var totalPage = 0
    private var refreshLayout: SmartRefreshLayout? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Tab titles, indexed by position alongside mFragments, so their order must match the
     * fragments added in initTabPage (articles first, vehicles second).
     */
    private val mTitles = arrayListOf("文章", "车辆")
    /**
     * Starts empty, so tapping clear before any reply arrives shows the no-history toast instead
     * of the dialog.
     */
    private var list: ArrayList<ItemInfo>? = ArrayList()


    /**
     * The binding must be inflated and set as content before initView and initTabPage read views
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views = ActivityBrowsingHistoryBinding.inflate(layoutInflater)
        setContentView(views.root)
        initStatusBar()
        setAppTitle("浏览记录", true, false)
        initView()
        initTabPage()
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, so the cached list is renewed each time the user comes back
        // to this screen.
        fetchHistory()
    }

    private fun initView() {
        views.clearTv.setOnClickListener(this)
        views.emptyView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clearTv -> {
                // Null and empty both mean there is nothing to clear; for example, a reply without
                // data leaves list null and the toast is shown.
                if (list.isNullOrEmpty()) {
                    JoToast.showShort("暂无浏览记录，无需清除")
                    return
                }
                // Type 3 is the clear-all case that onDelete acts on; id and position are -1
                // because no single item is involved.
                deleteDialog("确定清除吗？", 3, -1, -1)
            }
            R.id.emptyView -> {
                finish()
                // Leaves this screen and switches the main screen to its first tab.
                MainActivity.selectTab(0, null)
            }
        }
    }

    private fun fetchHistory() {
        // With no signed-in user nothing is requested, and list keeps whatever value it had
        // before.
        val userModel = AppData.getUserModel() ?: return

        val model = GetHistoryInfo()
        model.pageNum = page
        model.pageSize = pageSize
        model.userId = userModel.userId.toInt()
        HttpClient.getBrowsingHistory(this, model)
    }

    @Subscribe
    fun onHistoryEvent(event: BrowsingHistoryResponseEvent) {
        // Called for every reply, whether it succeeded or not.
        dismissLoadingDialog()
        // Only its own request (every type, flag "0"); the tabs' pages arrive on the same bus.
        if (event.isSuccess && event.model?.flag == "0") {
            // Can set list to null when the model or its data is missing; onClick treats that the
            // same as empty.
            list = event.model?.data?.list
        }
    }

    /**
     * The dialog receives mBus together with type, id and position; this activity only reacts to
     * type 3 in onDelete.
     */
    private fun deleteDialog(content: String, type: Int, id: Int, position: Int) {
        val dialog = CommonCancelDialog(this, mBus, content, type, id, position)
        dialog.show()
    }

    @Subscribe
    fun onDelete(event: DeleteHistoryEvent) {
        // Other delete types are ignored by this activity.
        if (event.type == 3) {
            clearHistory()
        }
    }

    private fun clearHistory() {
        val userModel = AppData.getUserModel() ?: return
        // This loading dialog is dismissed in onClearHistory, on success and on failure alike.
        showLoadingDialog()
        HttpClient.clearHistory(this, userModel.userId)
    }

    @Subscribe
    fun onClearHistory(event: ClearHistoryResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess) {
            // Re-broadcast on the same bus so that other subscribers learn the history was
            // cleared; list is then reset, so a second tap on clear only shows the no-history
            // toast.
            mBus.post(ClearHistoryEvent())
            list = ArrayList()
        }
    }

    private val swipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val width = 250
        val deleteList = SwipeMenuItem(this).setText(
            "删除"
        ).setWidth(width).setHeight(DisplayUtil.dp2px(this, 110f)).setTextColor(resources.getColor(R.color.white, null))
            .setBackgroundColor(resources.getColor(R.color.primary_red_color, null))
        swipeRightMenu.addMenuItem(deleteList)
    }

    private val menuClickListener =
        OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            val direction = menuBridge.direction
            val index = menuBridge.position
            Timber.e("item position: $position")
            mAdapter?.data?.get(position)?.let { deleteDialog("确定删除吗？", 1, it.id, position) }
        }

    private fun initAdapter() {
        views.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        views.recyclerView.setOnItemMenuClickListener(menuClickListener)
        mAdapter = HistoryListAdapter(ArrayList())
        views.recyclerView.adapter = mAdapter
        views.recyclerView.layoutManager = LinearLayoutManager(this)

        mAdapter?.setOnItemClickListener { adapter, view, position ->

            if (mAdapter?.data?.get(position)?.type == 1) {
                val model = NewsModel()
                model.documentId = mAdapter?.data?.get(position)?.articleId.toString()
                model.isVideo = "-1"
                val bundle = Bundle()
                bundle.putSerializable(AppConst.extra_news_model, model)
                startActivity(NewsDetailActivity::class.java, bundle)
            } else {
                val model = CarModel()
                model.lineId = mAdapter?.data?.get(position)?.articleId.toString()
                val b = Bundle()
                b.putSerializable("car", model)
                startActivity(CarSeriesActivity::class.java, b)
            }
        }
    }

    private fun initRefresh() {

        val footer = ClassicsFooter(this).setDrawableSize(20f)
        footer.setBackgroundColor(Color.parseColor("#F7F7F7"))

        val header = ClassicsHeader(this).setDrawableSize(20f)
        header.setBackgroundColor(Color.parseColor("#F7F7F7"))

        refreshLayout!!.setRefreshFooter(footer)
        refreshLayout!!.setRefreshHeader(header)
        refreshLayout!!.setOnRefreshListener { refreshLayout->

            refreshLayout.finishRefresh(2000)
            page = 1
            fetchHistory()
        }
        refreshLayout!!.setOnLoadMoreListener { refreshLayout->
            refreshLayout.finishLoadMore(2000)
            if (page < totalPage) {
                page ++
                fetchHistory()
            }
        }

    }

    private fun initTabPage() {
        // Cleared first, so a repeated call does not add the two fragments twice.
        mFragments.clear()
        mFragments.add(ArticleHistoryFragment.newInstance("1", ""))
        mFragments.add(HistoryFragment.newInstance("2", ""))


        // OFFSCREEN_PAGE_LIMIT_DEFAULT (-1) leaves page preloading to ViewPager2's own behaviour
        // rather than keeping a fixed number of neighbouring pages.
        views.viewpager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        views.viewpager2.adapter = FragmentAdapter(
            this,
            mFragments,
            mTitles
        )
        // TabLayoutMediator requires the ViewPager2 adapter to be set before attach; each tab gets
        // a custom view built from mTitles at its position.
        TabLayoutMediator(views.mTabLayout, views.viewpager2) { tab, position ->
            tab.customView = DataGenerator.getCommonTabView(this, mTitles, position)
        }.attach()
        // Registered after attach, because the callback looks up title_tab and indicatorView
        // inside the custom tab views that the mediator has just created.
        views.viewpager2.registerOnPageChangeCallback(pageChangeCallback )
    }

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Restyles every tab, not only the new one: selecting position 1 makes tab 1 black,
            // 17sp, medium, with a visible indicator, and tab 0 gray, 15sp, normal, with its
            // indicator invisible so the layout keeps its space.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tabCount: Int = views.mTabLayout.tabCount
                for (i in 0 until tabCount) {
                    // Indices run from 0 to tabCount - 1, so getTabAt returns a tab for each of
                    // them.
                    val currentTab: TabLayout.Tab = views.mTabLayout.getTabAt(i)!!
                    val view = currentTab.view
                    // Both ids must exist in the view from getCommonTabView; a missing one fails
                    // when it is assigned to these non-null types.
                    val mTitleText: TextView = view.findViewById(R.id.title_tab)
                    val mIndicatorView: View = view.findViewById(R.id.indicatorView)
                    if (currentTab.position == position) {
                        mTitleText.setTextColor(resources.getColor(R.color.primary_text_black,null))
                        mTitleText.textSize = 17.0f
                        mTitleText.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        mIndicatorView.visibility = View.VISIBLE
                    } else {
                        mTitleText.setTextColor(resources.getColor(R.color.primary_text_gray_color_666,null))
                        mTitleText.textSize = 15.0f
                        mTitleText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        mIndicatorView.visibility = View.INVISIBLE
                    }
                }
            }
        }

}
