package com.jm.hunlianshejiao.bean;

/**
 * Wallet balance (the "data" of balance/info).
 */
public class BalanceInfoBean {

    private double count;

    public double getCount() {
        return count;
    }
}
