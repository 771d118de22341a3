/*
 * Base response that gives each subclass status, code, message, success flag and error fields.
 * Every field has a default, so unset fields read as zero, empty, false or null.
 */
package com.wellatix.app.network.response

open class BResponse {
    var statusCode: Int = 0
    var code: String = ""
    var msg: String = ""
    var flag: String = ""
    var isSuccess: Boolean = false
    var position : Int = 0
    var error: Any? = null
    var errorInfo: String = ""
    var errNum: Int = 0
    var message: String? = null

    /**
     * As an inner class, each instance needs an enclosing BResponse.
     */
    inner class ErrorInfo {
        var detail: String? = null
        override fun toString(): String {
            return "ErrorInfo(detail=$detail)"
        }
    }
}
