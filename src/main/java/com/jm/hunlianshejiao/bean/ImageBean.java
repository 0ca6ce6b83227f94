package com.jm.hunlianshejiao.bean;

/**
 * One picture of a circle post.
 */
public class ImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
