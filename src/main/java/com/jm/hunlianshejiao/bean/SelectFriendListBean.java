package com.jm.hunlianshejiao.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A friend / contact entry.
 */
public class SelectFriendListBean extends BaseIndexPinyinBean {

    private long accountId;
    private String nick;
    private String remark;
    private String avatar;
    private String mobile;
    private boolean fans;

    public long getAccountId() {
        return accountId;
    }

    public String getNick() {
        return nick;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isFans() {
        return fans;
    }

    @Override
    public String getTarget() {
        if (remark != null && !remark.isEmpty()) {
            return remark;
        }
        return nick == null ? "" : nick;
    }
}
