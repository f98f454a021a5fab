package com.veltatix.plane.bean;

/**
 * A message to the user, with its read flag.
 */
public class Message {
    public long msgId;
    public String msgBody;
    public String createTime;
    public boolean read;

    public long getMsgId() {
        return msgId;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isRead() {
        return read;
    }
}
