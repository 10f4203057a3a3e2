package com.elderix.elderix.model;

/**
 * Holds an integer code together with an arbitrary value.
 */

public class TaggedValue {
    private int code = 0;
    public Object value = null;

    public TaggedValue(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public Object getValue() {
        return value;
    }

}
