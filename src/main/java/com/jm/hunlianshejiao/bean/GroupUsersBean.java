package com.jm.hunlianshejiao.bean;

/**
 * A group member. avatar is the picture path from the server, or a drawable id for the
 * "add" / "remove" cells that the member grids append.
 */
public class GroupUsersBean {

    private long userId;
    private String nick;
    private String remark;
    private Object avatar;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRemark() {
        return remark;
    }

    public Object getAvatar() {
        return avatar;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }
}
