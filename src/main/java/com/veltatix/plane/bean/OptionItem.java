package com.veltatix.plane.bean;

/**
 * One entry of an option list.
 */
public class OptionItem {
    public String value;

    public String getValue() {
        return value;
    }
}
