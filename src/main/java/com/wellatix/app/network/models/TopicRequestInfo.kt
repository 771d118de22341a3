/*
 * Paging request whose defaults ask for page 1 with 10 items per page.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class TopicRequestInfo : Serializable {
    var pageNo: Int? = 1
    var pageSize: Int? = 10
}
