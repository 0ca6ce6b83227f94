package com.jm.hunlianshejiao.bean;

/**
 * One friend request (a row of fans/pageNews).
 */
public class FriendApplyBean {

    private long id;
    private long userId;
    private String nick;
    private String head;
    private int state;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
