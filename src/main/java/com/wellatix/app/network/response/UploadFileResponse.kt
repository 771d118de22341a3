/*
 * Response whose data is a single string, which is null until set.
 */
package com.wellatix.app.network.response

class UploadFileResponse : BResponse() {

    var data: String? = null

}
