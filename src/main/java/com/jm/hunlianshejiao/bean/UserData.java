package com.jm.hunlianshejiao.bean;

/**
 * The signed-in user. One instance lives for the process: the login screens copy a freshly parsed
 * profile into it with save(...), logout empties it with clear(). The profile JSON itself is kept by
 * SharedAccount, from which the start-up flow fills this instance again.
 */
public class UserData {

    private static final UserData INSTANCE = new UserData();

    private long id;
    private String sessionId;
    private String nick;
    private String avatar;
    private String mobile;
    private String no;
    private int type;
    private String token;

    public static UserData getInstance() {
        return INSTANCE;
    }

    /**
     * Copies every field of the given profile into the singleton; null leaves it unchanged.
     */
    public void save(UserData data) {
        if (data == null) {
            return;
        }
        id = data.id;
        sessionId = data.sessionId;
        nick = data.nick;
        avatar = data.avatar;
        mobile = data.mobile;
        no = data.no;
        type = data.type;
        token = data.token;
    }

    public void clear() {
        save(new UserData());
    }

    public long getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

    /**
     * The IM token issued at login.
     */
    public String getToken() {
        return token;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
