/*
 * Empty implementation of the Tencent SDK's IRequestListener: every callback, for the success
 * response and for each failure kind, does nothing. A subclass overrides only the callbacks it
 * cares about; any callback left alone drops its result or exception without logging it.
 */
package com.wellatix.app.login;

import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseApiListener implements IRequestListener{

    @Override
    public void onComplete(final JSONObject response) {
    }

    public void onIOException(final IOException e) {
    }

    public void onMalformedURLException(final MalformedURLException e) {
    }

    public void onJSONException(final JSONException e) {
    }

    public void onConnectTimeoutException(ConnectTimeoutException e) {
    }

    public void onSocketTimeoutException(SocketTimeoutException e) {
    }

    /**
     * The name is kept as spelled; a subclass has to use this exact spelling to override it.
     */
    public void onUnknowException(Exception e) {
    }

    public void onHttpStatusException(HttpUtils.HttpStatusException e) {
    }

    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
    }


}
