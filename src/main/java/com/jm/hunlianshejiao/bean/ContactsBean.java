package com.jm.hunlianshejiao.bean;

import android.graphics.Bitmap;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * One phone-book contact: built from the device contacts, then marked by the server
 * (isRegister / isFriend). The picture is local only and never sent or parsed.
 */
public class ContactsBean extends BaseIndexPinyinBean {

    private String name;
    private String mobile;
    private transient Bitmap head;
    private boolean isRegister;
    private boolean isFriend;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

    public boolean isIsRegister() {
        return isRegister;
    }

    public boolean isIsFriend() {
        return isFriend;
    }

    @Override
    public String getTarget() {
        return name == null ? "" : name;
    }
}
