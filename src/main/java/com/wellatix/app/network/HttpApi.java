/*
 * Retrofit declaration of the app's HTTP calls. Every method returns Call<JsonObject>, and the
 * endpoint path comes from @Path arguments relative to the client's base URL rather than from
 * fixed paths. Headers, such as auth, are supplied per call through @HeaderMap, except in the two
 * NoAuth GETs. The methods differ mainly in how they carry data: form fields, a
 * converter-serialized map or model, a raw RequestBody, or query parameters.
 */
package com.wellatix.app.network;

import com.wellatix.app.network.models.CreateHistoryInfo;
import com.wellatix.app.network.models.FeedbackInfo;
import com.wellatix.app.network.models.GetHistoryInfo;
import com.wellatix.app.network.models.TopicRequestInfo;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface HttpApi {

    /**
     * Each map entry becomes a url-encoded form field.
     */
    @FormUrlEncoded
    @POST("{key}")
    Call<JsonObject> requestPost(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @FieldMap Map<String, Object> map);
    /**
     * Takes the same kind of map, but the Retrofit converter serializes it as the request body.
     */
    @POST("{key}")
    Call<JsonObject> requestPostBody(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Body Map<String, Object> map);

    /**
     * POST with no body parameter. Only the headers and the path are sent.
     */
    @POST("{key}")
    Call<JsonObject> requestPost1(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl);

    /**
     * The RequestBody is sent as given, so the caller sets its content type.
     */
    @POST("{key}")
    Call<JsonObject> requestPost2(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Body RequestBody body);

    /**
     * The model object is serialized by the converter as the request body; the next method works
     * the same way.
     */
    @POST("{key}")
    Call<JsonObject> requestPostGetHistory(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Body GetHistoryInfo getHistoryInfo);
    @POST("{key}")
    Call<JsonObject> requestPostCreateHistory(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Body CreateHistoryInfo createHistoryInfo);

    /**
     * There are two requestDelete overloads. This one adds the map as query parameters, and the
     * next one sends only the path and headers.
     */
    @DELETE("{key}")
    Call<JsonObject> requestDelete(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @QueryMap Map<String, Object> map);
    @HTTP(method = "DELETE", path = "{key}", hasBody = false)
    Call<JsonObject> requestDelete(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl);

    /**
     * Takes no header map, so no auth headers go with this request.
     */
    @GET("{key}")
    Call<JsonObject> requestGetNoAuth1(@Path("key") String requestUrl, @QueryMap Map<String, Object> map);
    /**
     * Joins two path segments and adds a trailing slash, for example "a" and "b" give "a/b/".
     */
    @GET("{key}/{key1}/")
    Call<JsonObject> requestGetNoAuth(@Path("key") String requestUrl, @Path("key1") String requestUrl1);

    @GET("{key}")
    Call<JsonObject> requestGetAuth1(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl);

    /**
     * A trailing slash is appended after the single segment, before the query string.
     */
    @GET("{key}/")
    Call<JsonObject> requestGetAuth2(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @QueryMap Map<String, Object> map);

    @GET("{key}/{key1}")
    Call<JsonObject> requestGetAuth(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Path("key1") String requestUrl1);

    /**
     * Four separate path segments, ending with a slash.
     */
    @GET("{key}/{key1}/{key2}/{key3}/")
    Call<JsonObject> requestAuth3(@HeaderMap Map<String, String> headerMap, @Path("key") String requestUrl, @Path("key1") String requestUrl1, @Path("key2") String requestUrl2, @Path("key3") String requestUrl3);


    /**
     * Same shape as requestPost2. Only the path variable is named key1.
     */
    @POST("{key1}")
    Call<JsonObject> uploadFile(@HeaderMap Map<String, String> headers, @Path("key1") String requestUrl, @Body RequestBody body);

    @POST("{key}")
    Call<JsonObject> requestPostTopic(@HeaderMap Map<String, String> headers, @Path("key") String requestUrl,@Body TopicRequestInfo body);


    @POST("{key}")
    Call<JsonObject> requestPostFeedback(@HeaderMap Map<String, String> headers, @Path("key") String requestUrl, @Body FeedbackInfo Body);

}
