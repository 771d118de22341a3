/*
 * Mutable Serializable record of an article id, photo URL, title, numeric type and user id. None
 * is nullable: strings default to empty and numbers to 0.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class CreateHistoryInfo : Serializable {
    var articleId: String = ""
    var photosUrl: String = ""
    var title: String = ""
    var type: Int = 0
    var userId: Int = 0

    override fun toString(): String {
        return "CreateHistoryInfo(articleId='$articleId', photosUrl='$photosUrl', title='$title', type=$type, userId=$userId)"
    }


}
