/*
 * Serializable record of invitation figures (a name, two int counters that read 0 until set, and a
 * ChatAccount), with plain getters and setters and no checks.
 */
package com.veltatix.plane.bean;

import java.io.Serializable;

public class InviteInfo implements Serializable {
    public String name;
    public int availableCouponCount;
    public int inviteeCount;
    /**
     * Java serialization writes this reference too, so serializing an InviteInfo whose chatAccount
     * is not null requires ChatAccount to be serializable, or writeObject throws
     * NotSerializableException.
     */
    public ChatAccount chatAccount;

    public String getName() {
        return name;
    }

    public int getAvailableCouponCount() {
        return availableCouponCount;
    }

    public int getInviteeCount() {
        return inviteeCount;
    }

    public ChatAccount getChatAccount() {
        return chatAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
        this.availableCouponCount = availableCouponCount;
    }

    public void setInviteeCount(int inviteeCount) {
        this.inviteeCount = inviteeCount;
    }

    public void setChatAccount(ChatAccount chatAccount) {
        this.chatAccount = chatAccount;
    }
}
