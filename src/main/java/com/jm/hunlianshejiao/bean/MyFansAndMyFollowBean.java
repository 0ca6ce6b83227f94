/*
 * Plain holder for an entry with a nick, ids, a mobile, an avatar, a remark, a creation time and a
 * mutual flag, read and written through getters and setters. It has no parcel support and no
 * logic, and only the implicit no-arg constructor.
 */
package com.jm.hunlianshejiao.bean;

public class MyFansAndMyFollowBean {

    private String nick;
    /**
     * accountId and byUserId are ints here, so their range stops at 2147483647, while MineInfoBean
     * stores accountId as a long.
     */
    private int accountId;
    private boolean ismutual;
    private String createTime;
    private int byUserId;
    private String mobile;
    /**
     * remark is an untyped Object, so its runtime type must be checked before any cast.
     */
    private Object remark;
    private String avatar;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * The getter uses the is prefix on the field name exactly as written, which gives isIsmutual.
     */
    public boolean isIsmutual() {
        return ismutual;
    }

    public void setIsmutual(boolean ismutual) {
        this.ismutual = ismutual;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getByUserId() {
        return byUserId;
    }

    public void setByUserId(int byUserId) {
        this.byUserId = byUserId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
