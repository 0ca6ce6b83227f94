/** Small replacement of Matisse (com.zhihu.matisse, not served by any registry) for this project: only the members the app calls. */
package com.zhihu.matisse.internal.entity;

/** A media item offered by the picker. */
public class Item {

    public String mimeType;
    public long size;
    /** Milliseconds; 0 for images. */
    public long duration;
}
