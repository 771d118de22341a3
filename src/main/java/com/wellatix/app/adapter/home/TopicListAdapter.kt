/*
 * Binds each TopicInfo to a topic row: title and brand text, a status label shown only for some
 * statuses, and a full-width 2:1 image loaded with Glide, or cleared when the URL is missing.
 */
package com.wellatix.app.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatix.R
import com.wellatix.app.network.models.TopicInfo
import com.wellatix.app.utils.DisplayUtil

class TopicListAdapter(data: ArrayList<TopicInfo>) :
    BaseQuickAdapter<TopicInfo, BaseViewHolder>(
        R.layout.item_topic_list, data
    ) {

    override fun convert(holder: BaseViewHolder, info: TopicInfo) {
        val view = holder.getView<View>(R.id.ivImage)
        holder.setText(R.id.titleTv, info.title)
        holder.setText(R.id.tvBrand, info.carBrand)
        // Statuses 0 and 3 hide the status label and every other value shows it; setting both
        // branches keeps reused rows correct.
        if (0 == info.status || 3 == info.status) {
            holder.setGone(R.id.tvStatus, true)
        } else {
            holder.setGone(R.id.tvStatus, false)
        }

        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val mImageView = view as ImageView
        // Full width minus 15dp margins on both sides, 2:1 aspect ratio
        var params = mImageView.layoutParams as ViewGroup.LayoutParams
        params.width = width- DisplayUtil.dp2px(context, 15f)*2
        // Integer division: on a 1080 px wide screen with dp2px giving 45, the width is 990 and
        // the height is 495.
        params.height = params.width / 2
        mImageView.layoutParams = params

        if (!info.imgUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(info.imgUrl)
                .into(holder.getView<ImageView>(R.id.ivImage))
        } else {
            // Clearing cancels any pending load, so a recycled row shows no stale image.
            Glide.with(context).clear(mImageView)
            mImageView.setImageDrawable(null)
        }
    }
}
