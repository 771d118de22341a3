package com.wellatix.app.network

import android.content.Context
import com.wellatix.app.content.AndroidBus
import com.wellatix.app.data.AppData
import com.wellatix.app.network.event.BrowsingHistoryResponseEvent
import com.wellatix.app.network.event.ClearHistoryResponseEvent
import com.wellatix.app.network.event.DeleteHistoryResponseEvent
import com.wellatix.app.network.event.ResponseEvent
import com.wellatix.app.network.event.SubmitFeedbackResponseEvent
import com.wellatix.app.network.event.UploadFileResponseEvent
import com.wellatix.app.network.models.CreateHistoryInfo
import com.wellatix.app.network.models.FeedbackInfo
import com.wellatix.app.network.models.GetHistoryInfo
import com.wellatix.app.network.response.BResponse
import com.wellatix.app.network.response.BrowsingHistoryResponse
import com.wellatix.app.network.response.UploadFileResponse
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * The app's own server: browsing history, image upload and feedback. Results arrive on the bus as
 * the response events named in each call.
 */
object HttpClient {
    private lateinit var mHttpApi: HttpApi
    private lateinit var mDispatchClient: DispatchClient

    fun init(context: Context, bus: AndroidBus, baseUrl: String) {
        mHttpApi = createHttpApi(baseUrl)
        mDispatchClient = DispatchClient(bus)
    }

    /**
     * Builds the Retrofit api on baseUrl, which must end with "/". The whole relative path of a
     * call goes into HttpApi's single {key} segment.
     */
    internal fun createHttpApi(baseUrl: String): HttpApi {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpApi::class.java)
    }

    /**
     * Holds the bare token as Authorization while a user is logged in, and nothing otherwise.
     */
    private fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (AppData.isLogin()) {
            headers["Authorization"] = AppData.getUserModel().token
        }
        return headers
    }

    /**
     * Records a footprint; nobody listens for the result.
     */
    fun createHistory(context: Context, createHistoryInfo: CreateHistoryInfo) {
        val call = mHttpApi.requestPostCreateHistory(getHeaders(), "history/create", createHistoryInfo)
        mDispatchClient.enqueue(call, BResponse::class.java, ResponseEvent::class.java)
    }

    /**
     * The response carries the requested type as its flag, "1" for articles and "2" for cars.
     */
    fun getBrowsingHistory(context: Context, getHistoryInfo: GetHistoryInfo) {
        val call = mHttpApi.requestPostGetHistory(getHeaders(), "history/list", getHistoryInfo)
        mDispatchClient.enqueue(call, BrowsingHistoryResponse::class.java,
                BrowsingHistoryResponseEvent::class.java, getHistoryInfo.type.toString())
    }

    /**
     * flag and position come back unchanged in the response.
     */
    fun deleteHistory(context: Context, id: Int, flag: String, position: Int) {
        val call = mHttpApi.requestDelete(getHeaders(), "history/delete/$id")
        mDispatchClient.enqueue(call, BResponse::class.java, DeleteHistoryResponseEvent::class.java,
                flag, position)
    }

    fun clearHistory(context: Context, userId: String) {
        val call = mHttpApi.requestDelete(getHeaders(), "history/clear/$userId")
        mDispatchClient.enqueue(call, BResponse::class.java, ClearHistoryResponseEvent::class.java)
    }

    /**
     * Sends the file at path as the multipart part "file", with userId as a form field. The
     * response data is the URL of the stored file.
     */
    fun uploadFile(context: Context, userId: String, path: String) {
        val file = File(path)
        val contentType: MediaType? = null
        val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId)
                .addFormDataPart("file", file.name, RequestBody.create(contentType, file))
                .build()
        val call = mHttpApi.uploadFile(getHeaders(), "file/upload", body)
        mDispatchClient.enqueue(call, UploadFileResponse::class.java, UploadFileResponseEvent::class.java)
    }

    fun submitFeedback(context: Context, feedbackInfo: FeedbackInfo) {
        val call = mHttpApi.requestPostFeedback(getHeaders(), "feedback/submit", feedbackInfo)
        mDispatchClient.enqueue(call, BResponse::class.java, SubmitFeedbackResponseEvent::class.java)
    }
}
