package com.wellatix.app.network.models

import java.io.Serializable

/**
 * Paging of a list response: the page returned and the number of pages.
 */
open class BaseModel : Serializable {
    var pageNum: Int = 0
    var pages: Int = 0
}
