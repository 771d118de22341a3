/*
 * Mutable Serializable record of an article URL, photo URL and title, each defaulting to an empty
 * string.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class HistoryDetailsInfo : Serializable {
    var articleUrl: String = ""
    var photosUrl: String = ""
    var title: String = ""

    override fun toString(): String {
        return "CreateHistoryInfo(articleUrl='$articleUrl', photosUrl='$photosUrl', title='$title')"
    }


}
