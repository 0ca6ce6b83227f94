package com.jm.hunlianshejiao.bean;

import java.util.List;

/**
 * Red envelope details. desc is not part of "data": RedUtil copies the answer's desc into it.
 */
public class RedDetailBean {

    private long userId;
    private String nick;
    private String avatar;
    private String name;
    private int mode;
    private int state;
    private double amount;
    private int num;
    private int surplus;
    private String createTime;
    private String refundTime;
    private List<RedUserBean> users;
    private String desc;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public double getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public List<RedUserBean> getUsers() {
        return users;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
