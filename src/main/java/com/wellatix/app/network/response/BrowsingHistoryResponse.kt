/*
 * Response carrying one HistoryInfo page as data, which is null until set.
 */
package com.wellatix.app.network.response

import com.wellatix.app.network.models.HistoryInfo

class BrowsingHistoryResponse : BResponse() {
    var data: HistoryInfo? = null
}
