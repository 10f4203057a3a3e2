// Stands in for xUtils 2 (com.lidroid.xutils), which no registry serves: the error an HTTP request
// reports, with the HTTP status code when the server answered.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    /**
     * The HTTP status code, or 0 when no answer came (an IOException).
     */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
