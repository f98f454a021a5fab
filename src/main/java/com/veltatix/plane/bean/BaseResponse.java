package com.veltatix.plane.bean;

/**
 * Answer to a document upload.
 */
public class BaseResponse {
    public String code;

    public String getCode() {
        return code;
    }
}
