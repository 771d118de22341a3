/*
 * Event class that HttpClientAd.getAdList names for ad list responses.
 */
package com.wellatix.app.network.event

import com.wellatix.app.network.response.AdResponse

class AdResponseEvent : ResponseEvent<AdResponse>()
