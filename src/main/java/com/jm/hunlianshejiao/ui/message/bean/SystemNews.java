package com.jm.hunlianshejiao.ui.message.bean;

/**
 * A system notice (a row of notice/pageList).
 */
public class SystemNews {

    private int type;
    private int msgType;
    private int state;
    private int requestType;
    private int ids;
    private int noticeId;
    private String content;
    private String remark;
    private String createTime;

    public int getType() {
        return type;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getIds() {
        return ids;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
