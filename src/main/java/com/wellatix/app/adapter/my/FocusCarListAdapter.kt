/*
 * Fills each followed-car row with the car's line name, its shown price and its picture, loading
 * the picture through Glide when a URL exists.
 */
package com.wellatix.app.adapter.my

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatix.R
import com.wellatix.model.CarModel

class FocusCarListAdapter(data: ArrayList<CarModel>) :
    BaseQuickAdapter<CarModel, BaseViewHolder>(
        R.layout.item_focus_car_list, data
    ) {


    /**
     * Called on every bind, including for recycled holders, so every view is set on each call.
     */
    override fun convert(holder: BaseViewHolder, item: CarModel) {
        holder.setText(R.id.my_car_follow_name, item.lineName)
        // Both texts are taken from the model as they are, with no formatting or unit added.
        holder.setText(R.id.my_car_follow_price, item.showPrice)

        // Glide runs only for a non-null, non-empty pic. Otherwise the image view is cleared,
        // because holders are reused.
        if (!item.pic.isNullOrEmpty()) {
            Glide.with(context)
                .load(item.pic)
                .into(holder.getView<ImageView>(R.id.carIv))
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.carIv))
            holder.setImageDrawable(R.id.carIv, null)
        }
    }
}
