package com.jm.hunlianshejiao.bean;

/**
 * One of my groups (Rong group info and search).
 */
public class GroupListBean {

    private long id;
    private String name;
    private String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
