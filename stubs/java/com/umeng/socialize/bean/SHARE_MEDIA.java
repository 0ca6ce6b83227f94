/** Small replacement of the Umeng share SDK (com.umeng.socialize, not served by any registry) for this project: only the members the app calls. */
package com.umeng.socialize.bean;

/** Share targets. */
public enum SHARE_MEDIA {
    WEIXIN
}
