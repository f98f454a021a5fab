package com.veltatix.plane.bean;

/**
 * Error body of a failed request.
 */
public class ServerError {
    public String message;

    public String getMessage() {
        return message;
    }
}
