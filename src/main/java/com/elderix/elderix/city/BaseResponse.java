/*
 * Base for parsed server replies; the constructor stores only the target, and subclasses parse the
 * rest.
 */
package com.elderix.elderix.city;

public abstract class BaseResponse {

    public Object target;
    public int errorCode;
    public String message = "";

    public BaseResponse(Object target, String response) {
        this.target = target;

    }
}
