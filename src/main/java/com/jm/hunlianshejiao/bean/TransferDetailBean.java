package com.jm.hunlianshejiao.bean;

/**
 * Money transfer details (the "data" of transfer/detail).
 */
public class TransferDetailBean {

    private int state;
    private String createTime;

    public int getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
