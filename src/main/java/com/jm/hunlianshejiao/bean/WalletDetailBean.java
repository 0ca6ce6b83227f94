package com.jm.hunlianshejiao.bean;

/**
 * One wallet record (a row of balance/pageRecord).
 */
public class WalletDetailBean {

    private String message;
    private String createTime;
    private double amount;
    private int type;

    public String getMessage() {
        return message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }
}
