package com.veltatix.plane.bean;

/**
 * An emergency contact: name, phone number, relation.
 */
public class ContactInfo {
    public String name;
    public String mobile;
    public String relation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
