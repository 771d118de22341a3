/*
 * One entry with ids, creator, timestamps kept as strings, title, photo URL and a numeric type.
 * Numbers default to 0 and strings to empty.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class ItemInfo : Serializable {
    val articleId: Int = 0
    val creator: Int = 0
    /**
     * Typed Any? and null by default, unlike the other fields, so any value or none fits.
     */
    val updater: Any? = null
    val createTime: String = ""
    val updateTime: String = ""
    val id: Int = 0
    val title: String = ""
    val photosUrl: String = ""
    /**
     * The only var here; every other property is a read-only val.
     */
    var type: Int = 0
    override fun toString(): String {
        return "ItemInfo(creator=$creator, updater=$updater, createTime='$createTime', updateTime='$updateTime', id=$id, title='$title', photosUrl='$photosUrl', articleId=$articleId, type=$type)"
    }

}
