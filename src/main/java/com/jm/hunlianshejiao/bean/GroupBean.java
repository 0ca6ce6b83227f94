package com.jm.hunlianshejiao.bean;

/**
 * One group of a group list.
 */
public class GroupBean {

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

    public void setImage(String image) {
        this.image = image;
    }
}
