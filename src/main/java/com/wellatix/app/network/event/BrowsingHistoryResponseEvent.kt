/*
 * Event class that HttpClient.getBrowsingHistory names for its list results.
 */
package com.wellatix.app.network.event

import com.wellatix.app.network.response.BrowsingHistoryResponse

class BrowsingHistoryResponseEvent : ResponseEvent<BrowsingHistoryResponse>()
