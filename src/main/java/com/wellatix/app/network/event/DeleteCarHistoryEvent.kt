/*
 * Same three nullable fields as DeleteArticleHistoryEvent, as its own type.
 */
package com.wellatix.app.network.event

class DeleteCarHistoryEvent(var type: Int?, var id: Int?, var position: Int?)
