package com.veltatix.plane.bean;

/**
 * A notice shown in the flipper and the notice list.
 */
public class NoticeBean {
    public String content;

    public String getContent() {
        return content;
    }
}
