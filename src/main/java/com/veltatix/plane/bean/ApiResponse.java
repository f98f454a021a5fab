package com.veltatix.plane.bean;

/**
 * Answer to the SMS code request.
 */
public class ApiResponse {
    public String code;

    public String getCode() {
        return code;
    }
}
