/*
 * Event class that HttpClient.clearHistory names for the clear result.
 */
package com.wellatix.app.network.event

import com.wellatix.app.network.response.BResponse

class ClearHistoryResponseEvent : ResponseEvent<BResponse>()
