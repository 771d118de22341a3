/*
 * Wraps a list of TopicInfo and extends BaseModel. The list starts empty and can never be null.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class TopicResponseInfo : BaseModel(), Serializable {
    var list: ArrayList<TopicInfo> = arrayListOf()
    override fun toString(): String {
        return "TopicResponseInfo(list=$list)"
    }
}
