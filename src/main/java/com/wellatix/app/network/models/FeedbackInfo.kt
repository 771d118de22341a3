/*
 * Mutable Serializable record of a location, phone, description, user id and a list of photo URLs.
 * The list starts empty, never null.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class FeedbackInfo : Serializable {
    var issueLocation: String = ""
    var phone: String = ""
    var questionDesc: String = ""
    /**
     * Starts as the string "0" rather than empty.
     */
    var uid: String = "0"
    var photosUrlList: ArrayList<String> = arrayListOf()

    /**
     * uid is left out of this output.
     */
    override fun toString(): String {
        return "FeedbackInfo(issueLocation='$issueLocation', phone='$phone', questionDesc='$questionDesc', photosUrlList=$photosUrlList)"
    }

}
