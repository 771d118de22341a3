/*
 * Response whose data starts as an empty TopicResponseInfo rather than null.
 */
package com.wellatix.app.network.response

import com.wellatix.app.network.models.TopicResponseInfo

class TopicResponse : BResponse() {
    var data: TopicResponseInfo? = TopicResponseInfo()
}
