/*
 * Binds each CarModel to a sale row: five text fields from the model and a picture that Glide
 * loads, or that is cleared when pic is null or empty.
 */
package com.wellatix.app.adapter.my

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellatix.R
import com.wellatix.model.CarModel

class NewCarSaleAdapter(data:ArrayList<CarModel>)
    :BaseQuickAdapter<CarModel, BaseViewHolder>(R.layout.car_sale_item,data) {
    override fun convert(holder: BaseViewHolder, item: CarModel) {

        holder.setText(R.id.car_name1, item.lineName)/*车型名称*/
        holder.setText(R.id.car_name2, item.productName)/*车型配置*/
        holder.setText(R.id.car_price1, item.disPrice)/*降价幅度*/
        // These two prices get the 万 suffix appended to the model string, while disPrice on the
        // line above is shown as is.
        holder.setText(R.id.car_price2, item.dealerPrice+"万")/*经销商优惠:*/
        holder.setText(R.id.car_price3, item.showPrice+"万")/*优惠价*/
        if (!item.pic.isNullOrEmpty()) {
            Glide.with(context)
                .load(item.pic)
                .into(holder.getView<ImageView>(R.id.car_pic))
        } else {
            // Clearing the view when pic is missing keeps a reused row from showing the previous
            // car's picture.
            Glide.with(context).clear(holder.getView<ImageView>(R.id.car_pic))
            holder.setImageDrawable(R.id.car_pic, null)
        }
    }
}
