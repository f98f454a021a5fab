/*
 * Holds a title and a detail string as public fields, both null until assigned.
 */
package com.veltatix.plane.bean;

public class NoticeContent {
    public String mTitle;
    public String mDetail;
}
