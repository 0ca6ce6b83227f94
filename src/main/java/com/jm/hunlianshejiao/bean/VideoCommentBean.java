package com.jm.hunlianshejiao.bean;

/**
 * A comment on a video.
 */
public class VideoCommentBean {

    private long id;
    private String nick;
    private String avatar;
    private String content;
    private String createTime;
    private int zanNum;
    private boolean isZan;

    public long getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public boolean isIsZan() {
        return isZan;
    }

    public void setIsZan(boolean isZan) {
        this.isZan = isZan;
    }
}
