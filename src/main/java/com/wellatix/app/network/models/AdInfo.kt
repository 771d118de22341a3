/*
 * Holds one ad placement as a mutable, Serializable set of string fields. AdResponse carries a
 * list of these. Every field is nullable but starts as an empty string, so a reader may see either
 * null or empty for a missing value.
 */
package com.wellatix.app.network.models

import java.io.Serializable

class AdInfo : Serializable {
    var locationId: String? = ""
    var terminal: String? = ""
    var page: String? = ""
    var location: String? = ""
    var planId: String? = ""
    var masterId: String? = ""
    var planType: String? = ""
    var planName: String? = ""
    var advSource: String? = ""
    var pageUrl: String? = ""
    var userCityType: String? = ""
    var thirdLinkShow: String? = ""
    var thirdLinkClick: String? = ""
    /**
     * Kept as a single string rather than a list, and nothing in this class splits it into
     * separate URLs.
     */
    var picUrls: String? = ""

    /**
     * Names every field, so a new field must be added here to appear in the output.
     */
    override fun toString(): String {
        return "AdInfo(locationId=$locationId, terminal=$terminal, page=$page, location=$location, planId=$planId, masterId=$masterId, planType=$planType, planName=$planName, advSource=$advSource, pageUrl=$pageUrl, userCityType=$userCityType, thirdLinkShow=$thirdLinkShow, thirdLinkClick=$thirdLinkClick, picUrls=$picUrls)"
    }
}
