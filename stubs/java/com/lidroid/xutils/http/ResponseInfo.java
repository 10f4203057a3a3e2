// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: a server's answer, its
// body in result.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public T result;

    private final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
