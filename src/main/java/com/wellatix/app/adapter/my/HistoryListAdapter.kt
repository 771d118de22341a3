/*
 * Binds each ItemInfo to a history row: its title, its createTime formatted by
 * TimeFormatUtils.getTime, and a photo loaded by Glide, or an empty image when photosUrl is null
 * or empty.
 */
package com.wellatix.app.adapter.my

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatix.R
import com.wellatix.app.network.models.ItemInfo
import com.wellatix.app.utils.TimeFormatUtils

class HistoryListAdapter(data: ArrayList<ItemInfo>) :
    BaseQuickAdapter<ItemInfo, BaseViewHolder>(
        R.layout.item_history_list, data
    ) {


    override fun convert(holder: BaseViewHolder, info: ItemInfo) {
        holder.setText(R.id.titleTv, info.title)
        holder.setText(R.id.timeTv, TimeFormatUtils.getTime(info.createTime))

        if (!info.photosUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(info.photosUrl)
                .into(holder.getView<ImageView>(R.id.image))
        } else {
            // Clearing before nulling the drawable stops an earlier load for a reused holder from
            // filling the image later.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.image))
            holder.setImageDrawable(R.id.image, null)
        }
    }
}
