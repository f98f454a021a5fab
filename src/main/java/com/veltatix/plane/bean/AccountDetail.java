package com.veltatix.plane.bean;

/**
 * The signed-in user: access token and phone number.
 */
public class AccountDetail {
    public String token;
    public String mobile;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }
}
