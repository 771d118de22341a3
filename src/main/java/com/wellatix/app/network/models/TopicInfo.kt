package com.wellatix.app.network.models

import java.io.Serializable

/**
 * A topic of the home list; url is the page opened on a tap. Status 0 and 3 hide the status label.
 */
class TopicInfo : Serializable {
    var url: String? = ""
    var title: String? = ""
    var carBrand: String? = ""
    var imgUrl: String? = ""
    var status: Int = 0
}
