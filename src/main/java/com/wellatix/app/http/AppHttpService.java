/*
 * Retrofit interface that declares a POST to user/sendSms returning the ApiResponse envelope.
 */
package com.wellatix.app.http;

import retrofit2.Call;
import retrofit2.http.POST;

public interface AppHttpService {

    @POST("user/sendSms")
    Call<ApiResponse> userSendSms();
}
