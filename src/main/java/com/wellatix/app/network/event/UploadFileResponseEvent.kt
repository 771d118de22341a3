/*
 * Event class HttpClient.uploadFile names; its model carries the stored file's URL.
 */
package com.wellatix.app.network.event

import com.wellatix.app.network.response.UploadFileResponse

class UploadFileResponseEvent : ResponseEvent<UploadFileResponse>()
