/*
 * Holds one shared HttpUtils client and routes GET, POST, PUT and DELETE through send, which wraps
 * the caller's HttpCallback in an HttpResponseHandler. getClient must run before any request,
 * since it creates the client and stores the context the response handler uses for toasts and
 * broadcasts. reset drops the client so the next getClient builds a new one.
 */
package com.elderix.util;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;

public class HttpClient {

    private static HttpUtils client = null;

    static Context appContext = null;

    public static HttpUtils getClient(Context context) {
        // The context is replaced on every call, even when the client already exists.
        appContext = context;

        if (client == null) {
            client = new HttpUtils();
        }

        return client;
    }

    public static void get(String url, RequestParams requestParams, HttpCallback callback) {
        send(HttpRequest.HttpMethod.GET, url, requestParams, callback);
    }

    public static void post(String url, RequestParams requestParams, HttpCallback callback) {
        send(HttpRequest.HttpMethod.POST, url, requestParams, callback);
    }

    public static void delete(String url, RequestParams requestParams, HttpCallback callback) { send(HttpRequest.HttpMethod.DELETE, url, requestParams, callback); }

    public static void put(String url, RequestParams requestParams, HttpCallback callback) { send(HttpRequest.HttpMethod.PUT, url, requestParams, callback); }

    private static void send(HttpRequest.HttpMethod httpMethod, String url,
                             RequestParams requestParams, HttpCallback callback) {
        HttpResponseHandler responseHandler = new HttpResponseHandler(callback);
        // Null params select the send overload without parameters.
        if (requestParams == null) {
            client.send(httpMethod, url, responseHandler);
        } else {
            client.send(httpMethod, url, requestParams, responseHandler);
        }
    }

    public static void reset() {
        if (client != null) {
            client = null;
        }
    }

    /**
     * onSuccess reaches callers only for a JSON body whose error_code is not 10005; an empty or
     * non-JSON body arrives as onFailure.
     */
    public interface HttpCallback {
        void onStart();

        void onLoading(long total, long current, boolean isUploading);

        void onFailure(HttpException error, String msg);

        void onSuccess(ResponseInfo<String> responseInfo);
    }
}
