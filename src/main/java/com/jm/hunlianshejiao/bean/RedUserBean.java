package com.jm.hunlianshejiao.bean;

/**
 * One receiver of a red envelope.
 */
public class RedUserBean {

    private String userId;
    private String userName;
    private String userHead;
    private double money;
    private String surplusTime;
    private boolean max;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public double getMoney() {
        return money;
    }

    public String getSurplusTime() {
        return surplusTime;
    }

    public boolean isMax() {
        return max;
    }
}
