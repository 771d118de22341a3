/*
 * Event class HttpClientAd.getHomeTopicList names; its model is a TopicResponse.
 */
package com.wellatix.app.network.event

import com.wellatix.app.network.response.TopicResponse

class TopicResponseEvent : ResponseEvent<TopicResponse>()
