/*
 * Response whose data is a nullable list of AdInfo, initially empty.
 */
package com.wellatix.app.network.response

import com.wellatix.app.network.models.AdInfo

class AdResponse : BResponse() {
    var data: ArrayList<AdInfo>? = arrayListOf()
}
