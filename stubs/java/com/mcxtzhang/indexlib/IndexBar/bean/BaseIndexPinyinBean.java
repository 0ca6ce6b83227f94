/** Small replacement of indexlib (com.mcxtzhang.indexlib, not served by any registry) for this project: only the members the app calls. */
package com.mcxtzhang.indexlib.IndexBar.bean;

/** An item whose index letter comes from a text of its own (getTarget(), e.g. the name). */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    public abstract String getTarget();
}
