/*
 * One page of ItemInfo entries with total and paging counts. BrowsingHistoryResponse carries it as
 * data.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class HistoryInfo : Serializable {
    /**
     * total and the paging counts are read-only and fixed at 0 here. Only list can be reassigned.
     */
    val total: Int = 0
    var list: ArrayList<ItemInfo> = arrayListOf()
    val pageNum: Int = 0
    val pageSize: Int = 0
    val pages: Int = 0
    override fun toString(): String {
        return "HistoryInfo(total=$total, list=$list, pageNum=$pageNum, pageSize=$pageSize, pages=$pages)"
    }
}
