package com.jm.hunlianshejiao.bean;

/**
 * Answer of posting a topic comment or reply; no caller reads a field.
 */
public class SendCommentBean {


}
