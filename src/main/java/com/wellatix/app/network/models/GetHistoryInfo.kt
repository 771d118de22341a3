package com.wellatix.app.network.models

import java.io.Serializable

/**
 * Request body of the browsing history list. type 1 asks for articles and 2 for cars.
 */
class GetHistoryInfo : Serializable {
    var pageNum: Int = 0
    var pageSize: Int = 0
    var userId: Int = 0
    var type: Int = 0
}
