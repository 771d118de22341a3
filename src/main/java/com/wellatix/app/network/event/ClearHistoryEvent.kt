/*
 * A marker with no fields: only its type carries meaning.
 */
package com.wellatix.app.network.event

class ClearHistoryEvent
