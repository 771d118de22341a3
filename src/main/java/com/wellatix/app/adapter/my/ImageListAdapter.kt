/*
 * Recycler adapter over image URL strings: each row loads its URL into iv_image with Glide, using
 * the adapter's context.
 */
package com.wellatix.app.adapter.my

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatix.R

/**
 * Uploaded feedback images (their URLs), each with a delete button (iv_delete).
 */
class ImageListAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_image_list, data
    ) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Glide cancels any earlier load into a recycled row's view before starting this one.
        Glide.with(context)
            .load(item)
            .into(holder.getView<ImageView>(R.id.iv_image))
    }
}
