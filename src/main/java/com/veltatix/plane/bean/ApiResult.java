package com.veltatix.plane.bean;

/**
 * Answer to the loan application submit: code, new application id, message.
 */
public class ApiResult {
    public String code;
    public String data;
    public String message;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
