package com.veltatix.plane.bean;

import java.util.List;

/**
 * Server addresses: REST, admin pages, privacy page, repayment page.
 */
public class AccessGroups {
    public List<String> rest;
    public List<String> admin;
    public List<String> privacy;
    public List<String> repay;
}
