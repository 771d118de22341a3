/*
 * Carries three nullable, mutable values: type, id and list position.
 */
package com.wellatix.app.network.event

class DeleteArticleHistoryEvent(var type: Int?, var id: Int?, var position: Int?)
