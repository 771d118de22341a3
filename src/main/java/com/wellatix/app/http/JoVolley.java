/*
 * Sends GET and POST requests through one lazily created Volley queue and hands the parsed replies
 * to a JoHttpCallback. Parameters are filtered, sorted and URL-encoded into a query string; GET
 * sends them in the URL, while POST sends them as form fields and only logs the query form. Each
 * request is tagged with a URL, and adding it cancels earlier requests with the same tag.
 * handleCallback reads the target type from the callback's generic superclass, parses with Gson
 * and routes by code, while network errors reach onFailed through handleError.
 */
package com.wellatix.app.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import jo.android.base.BaseApp;
import jo.android.view.JoToast;

public class JoVolley {
    /**
     * Created on first use by either request method; addRequest assumes it already exists.
     */
    private static RequestQueue queue;

    /**
     * Requires an active network that is both connected and in the CONNECTED state; a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drops null or blank values, sorts by key, URL-encodes the values, then joins: {b=2, a=1,
     * c=" "} gives "a=1&b=2".
     */
    private static String getSortedStr(Map<String, String> params) {
        String str = params.entrySet().stream().filter(entry -> {
            if (entry.getValue() == null) {
                return false;
            }
            return entry.getValue().trim().length() > 0;
        }).sorted(Map.Entry.comparingByKey()).map(entry -> {
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            return key + "=" + value;
        }).collect(Collectors.joining("&"));
        return str;
    }

    public static <T> void getByQuery(final String url, final Map<String, String> params, final Map<String, String> headerMap, final JoHttpCallback<ApiResponse<T>> callback) {
        // Only warns; the request is still built and queued.
        if (!isNetworkAvailable(BaseApp.getContext())) {
            JoToast.showShort("网络不可用");
        }

        if (queue == null) {
            queue = Volley.newRequestQueue(BaseApp.getContext());
        }

        // With url u and {b=2, a=1}, this gives u?a=1&b=2.
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            fullUrl += ("?" + getSortedStr(params));
        }
        final String finalUrl = fullUrl;
        // The tag is the full URL including the query, so only an identical pending GET is
        // cancelled.
        addRequest(new StringRequest(Request.Method.GET, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println(finalUrl);
                System.out.println(response);
                if (callback != null) {
                    // The tag parameter, if present, is copied onto the parsed reply.
                    String tag = params == null ? null : params.get("tag");
                    handleCallback(response, callback, tag);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(finalUrl);
                System.out.println(error);
                handleError(callback);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Without caller headers an empty map is sent; otherwise the caller's map is
                // returned unchanged.
                if (headerMap == null) {
                    System.out.println("header null");
                    return new HashMap<>();
                }
                System.out.println("header >> " + headerMap);
                return headerMap;
            }
        }, finalUrl);
    }

    private static <T> void handleCallback(String response, JoHttpCallback<ApiResponse<T>> callback, String tag) {
        ApiResponse<T> apiResp = null;
        try {
            // Needs the callback to be a subclass with a concrete type argument, such as new
            // JoHttpCallback<ApiResponse<List<X>>>(){}, and that argument is the type Gson parses
            // into. Otherwise the cast throws, the generic catch prints it, and neither callback
            // method runs.
            Type returnType = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Only the exact text "data":null is matched. It becomes "data":[] when the type name
            // contains List< and "data":{} otherwise, so data arrives empty instead of null.
            if(response.contains("\"data\":null")) {
                if(returnType.toString().contains("List<")){
                    response = response.replace("\"data\":null", "\"data\":[]");
                } else {
                    response = response.replace("\"data\":null", "\"data\":{}");
                }
            }

            apiResp = new Gson().fromJson(response, returnType);
            apiResp.tag = tag;

            // Only 200 counts as success; any other code, including the default 0 when the field
            // is absent, goes to onFailed.
            if (200 == apiResp.code) {
                callback.onSuccess(apiResp);
            } else {
                callback.onFailed(apiResp);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            JoToast.showShort("json解析失败");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the callback that no answer came (timeout, no connection, HTTP error).
     */
    private static <T> void handleError(JoHttpCallback<ApiResponse<T>> callback) {
        if (callback != null) {
            // Only msg is set, so code stays 0 and data stays null; a null callback is ignored.
            ApiResponse<T> failure = new ApiResponse<>();
            failure.msg = "网络请求失败";
            callback.onFailed(failure);
        }
    }

    public static <T> void postByQuery(final String url, final Map<String, String> params, final Map<String, String> headerMap, final JoHttpCallback<ApiResponse<T>> callback) {
        if (!isNetworkAvailable(BaseApp.getContext())) {
            JoToast.showShort("网络不可用");
        }

        if (queue == null) {
            queue = Volley.newRequestQueue(BaseApp.getContext());
        }

        // The query form is built only for logging; the request below posts to the bare url and
        // sends params as form fields.
        String finalUrl = url;
        if (params != null && !params.isEmpty()) {
            finalUrl += ("?" + getSortedStr(params));
        }
        // Logs at most the first 2000 characters.
        if (finalUrl.length() > 2000) {
            System.out.println(finalUrl.substring(0, 2000));
        } else {
            System.out.println(finalUrl);
        }

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println(response);
                if (callback != null) {
                    String tag = params == null ? null : params.get("tag");
                    handleCallback(response, callback, tag);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("resp code ==> ");
                error.printStackTrace();
                System.out.println(error);
                handleError(callback);
            }
        }) {
            // Connection: close is put first, so caller headers with the same name override it.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> hhm = new HashMap<>();
                hhm.put("Connection", "close");
                if (headerMap != null) {
                    hhm.putAll(headerMap);
                }
                System.out.println("header >> " + hhm);
                return hhm;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Removes entries with a null key or value from the caller's own map, then returns
                // that same map as the form body.
                if (params == null) return new HashMap<>();
                Iterator<String> i = params.keySet().iterator();
                while (i.hasNext()) {
                    String k = i.next(), v = params.get(k);
                    if (k == null || v == null) {
                        i.remove();
                    }
                }
                return params;
            }

        };
        // 60 s timeout and one retry; Volley grows the timeout by timeout × multiplier per retry,
        // so the retry waits 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000,//timeoutMs 超时时间
                1,//maxNumRetries
                1.0F
        ));

        // The tag is the bare url, so a new POST to the same endpoint cancels a pending one even
        // when its params differ.
        addRequest(request, url);
    }

    /**
     * Requests already holding this tag are cancelled before the new one is added.
     */
    private static void addRequest(StringRequest request, String url) {
        request.setTag(url);
        queue.cancelAll(url);
        queue.add(request);
    }

}
