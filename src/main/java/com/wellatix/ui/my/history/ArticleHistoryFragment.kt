/*
 * Shows the logged-in user's article browsing history as a paged list with swipe-to-delete rows.
 * Requests go out through HttpClient, and the results arrive as Otto events handled by the
 * @Subscribe methods, which fill or trim the adapter and switch between the list and the empty
 * view. The shared page counter decides whether a response replaces the list or extends it, so
 * every reload sets it to 1 before fetching. A delete goes through a confirmation dialog, then a
 * bus event, then a server call whose response carries back the row position to remove.
 */
package com.wellatix.ui.my.history

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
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
import com.wellatix.app.network.event.DeleteArticleHistoryEvent
import com.wellatix.app.network.event.DeleteHistoryResponseEvent
import com.wellatix.app.network.models.GetHistoryInfo
import com.wellatix.app.network.models.ItemInfo
import com.wellatix.app.utils.DisplayUtil
import com.wellatix.databinding.FragmentArticleHistoryBinding
import com.wellatix.model.CarModel
import com.wellatix.model.NewsModel
import com.wellatix.model.UserModel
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

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


/**
 * 浏览历史-文章
 */
class ArticleHistoryFragment : BaseFragment(), View.OnClickListener {
    private var bindingView: FragmentArticleHistoryBinding? = null
    /**
     * Non-null accessor for the binding; it throws if used before onCreateView assigns
     * bindingView.
     */
    private val views get() = bindingView!!
    private var param1: String? = null
    private var param2: String? = null

    private var mAdapter: HistoryListAdapter? = null
    /**
     * Page number of the next request. A value of 1 makes the response replace the adapter's rows
     * instead of appending to them.
     */
    private var page: Int = 1
    /**
     * Page count from the last successful response; load-more stops once page reaches it.
     */
    private var totalPage: Int = 0
    private val pageSize: Int = 15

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
        bindingView = FragmentArticleHistoryBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initAdapter()
        initRefresh()
    }

    /**
     * Reloads on every resume from the first page. Only a page-1 response clears the adapter
     * before the new items are added.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        fetchHistory()
    }

    private fun initView() {
        views.emptyView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.emptyView -> {
                // Finishes the host activity and calls MainActivity.selectTab with index 0, so
                // tapping the empty view leads back to the main screen.
                requireActivity().finish()
                MainActivity.selectTab(0, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ArticleHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }


    /**
     * Builds the request for the current page with type 1. With no logged-in user it returns
     * early, so no loading dialog is shown and no response event follows.
     */
    private fun fetchHistory() {
        val dloginUser: UserModel? = AppData.getUserModel()
        if (dloginUser == null) return
        val requestBodew = GetHistoryInfo()
        requestBodew.pageNum = page
        requestBodew.pageSize = pageSize
        requestBodew.userId = dloginUser.userId.toInt()
        requestBodew.type = 1

        // The dialog stays up until onHistoryEvent dismisses it.
        showLoadingDialog()
        HttpClient.getBrowsingHistory(requireActivity(), requestBodew)
    }

    /**
     * Reloads from the first page, so the cleared rows are dropped.
     */
    @Subscribe
    fun onClearHistoryEvent(event: ClearHistoryEvent) {
        page = 1
        fetchHistory()
    }

    /**
     * Only a successful response with flag "1" changes the list. A failed request shows the error
     * toast, and a success with any other flag leaves the rows as they were. On page 1 the adapter
     * is cleared first, and items whose type is not 1 are dropped. For example, page 2 with 15
     * items of which 12 have type 1 appends 12 rows.
     */
    @Subscribe
    fun onHistoryEvent(event: BrowsingHistoryResponseEvent) {
        dismissLoadingDialog()
        if (event.isSuccess) {
            if (event.model?.flag == "1") {
                // The !! means a flag-"1" response without data or pages throws here.
                totalPage = event.model?.data?.pages!!
                val data = event.model?.data
                val list = data?.list
                if (list != null) {
                    if (page == 1) {
                        mAdapter?.data?.clear()
                    }
                    val articles = arrayListOf<ItemInfo>()
                    for (i in list) {
                        if (i.type == 1) {
                            articles.add(i)
                        }
                    }
                    mAdapter?.data?.addAll(articles)
                    mAdapter?.notifyDataSetChanged()
                    // The check covers the whole adapter, not only this page, so an empty later
                    // page keeps the earlier rows visible.
                    if (mAdapter?.data?.size!! > 0) {
                        views.smartRefreshLayout.visibility = View.VISIBLE
                        views.emptyView.visibility = View.GONE
                    } else {
                        Log.e("Article", "list is empty")
                        views.smartRefreshLayout.visibility = View.GONE
                        views.emptyView.visibility = View.VISIBLE
                    }

                } else {
                    views.smartRefreshLayout.visibility = View.GONE
                    views.emptyView.visibility = View.VISIBLE
                }
            }
        } else {
            JoToast.showShort(event.errorMessage)
        }
    }

    /**
     * 创建菜单：删除
     */
    private var swipeMenuCreator: SwipeMenuCreator =
        SwipeMenuCreator { _, rightMenu, _ ->
            val width = 250
            // Each row gets one red delete item on the right, 250 px wide and 110 dp high
            // (converted to pixels).
            val deleteItem = SwipeMenuItem(requireActivity()).apply {
                setText("删除")
                setWidth(width)
                setHeight(DisplayUtil.dp2px(requireActivity(),110f))
                setTextColor(resources.getColor(R.color.white, null))
                setBackgroundColor(resources.getColor(R.color.primary_red_color, null))
            }
            rightMenu.addMenuItem(deleteItem)
        }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private var menuClickListener = OnItemMenuClickListener { menuBridge, position ->
        menuBridge.closeMenu()
        val direction = menuBridge.direction
        val adapterPosition = menuBridge.position
        Timber.e("item position: $position")
        // Looks up the row by the listener's position and opens a confirmation dialog with type 1,
        // the history id and that position. Nothing is deleted until onDeleteArticle receives the
        // dialog's event.
        val info = mAdapter?.data?.get(position)
        if (info != null) {
            deleteDialog("确定删除吗？", 1,info.id,position)
        }
    }

    /**
     * Installs the swipe menu and menu listener, then an adapter that starts empty and is filled
     * by onHistoryEvent.
     */
    private fun initAdapter() {
        views.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        views.recyclerView.setOnItemMenuClickListener(menuClickListener)

        mAdapter = HistoryListAdapter(arrayListOf())
        views.recyclerView.adapter = mAdapter
        views.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        mAdapter?.setOnItemClickListener { adapter, view, position ->

            val info = mAdapter?.data?.get(position)
            // Type-1 rows open the news detail screen with articleId as documentId and isVideo set
            // to "-1". Any other type is opened as a car series line, with articleId as lineId
            // under the "car" key.
            if (info?.type == 1) {
                val news = NewsModel()
                news.documentId = mAdapter?.data?.get(position)?.articleId.toString()
                news.isVideo = "-1"
                val intent = Intent(requireActivity(), NewsDetailActivity::class.java)
                intent.putExtra(AppConst.extra_news_model, news)
                startActivity(intent)
            }else{
                val line = CarModel()
                line.lineId = mAdapter?.data?.get(position)?.articleId.toString()
                val bundle = Bundle()
                bundle.putSerializable("car", line)
                val intent = Intent(requireActivity(), CarSeriesActivity::class.java)
                requireActivity().startActivity(intent.putExtras(bundle))
            }
        }
    }

    /**
     * Passes the fragment's bus and the row's type, id and position to the dialog, so the
     * confirmation can come back as a DeleteArticleHistoryEvent.
     */
    private fun deleteDialog(msg: String, type: Int,id: Int, position: Int) {
        val dialog = CommonCancelDialog(requireActivity(), mBus, msg,type,id, position)
        dialog.show()
    }

    @Subscribe
    fun onDeleteArticle(event: DeleteArticleHistoryEvent) {
        // Only events with type 1 are handled, and id and position must be non-null or the !!
        // throws.
        if (event.type ==1){
            val id = event.id
            deleteHistory(id!!,event.position!!)
        }

    }

    private fun deleteHistory(id:Int,position: Int) {
        showLoadingDialog()
        // The position travels with the request so that onDeleteHistory can read it back from the
        // response model.
        HttpClient.deleteHistory(requireActivity(),id,"1",position)
    }
    @Subscribe
    fun onDeleteHistory(event: DeleteHistoryResponseEvent) {
        // Unlike onHistoryEvent, a failed delete only closes the dialog and shows no message.
        dismissLoadingDialog()
        if (event.isSuccess) {
            if (event.model?.flag == "1") {
                // Removes the row at the position returned with the response, then decides between
                // the list and the empty view.
                mAdapter?.data?.removeAt(event.model!!.position!!)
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
     * Sets up the pull-to-refresh header and load-more footer, both with a light grey background.
     */
    private fun initRefresh() {
        // 初始化 Header Footer 颜色
        val footerLayout = ClassicsFooter(activity).setDrawableSize(20f)
        footerLayout.setBackgroundColor(Color.parseColor("#F7F7F7"))
        val headerLayout = ClassicsHeader(activity).setDrawableSize(20f)
        headerLayout.setBackgroundColor(Color.parseColor("#F7F7F7"))
        views.smartRefreshLayout.setRefreshFooter(footerLayout)
        views.smartRefreshLayout.setRefreshHeader(headerLayout)
        views.smartRefreshLayout.setOnRefreshListener {
            // The header animation closes after a fixed 2000 ms, whenever the request returns. The
            // reload then restarts at page 1.
            it.finishRefresh(2000)
            page = 1
            fetchHistory()
        }
        views.smartRefreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(2000)
            // Fetches only when another page exists. For example, with totalPage 3 and page 3,
            // pulling up just ends the footer animation.
            if (page < totalPage) {
                page += 1
                fetchHistory()
            }
        }
    }
}
