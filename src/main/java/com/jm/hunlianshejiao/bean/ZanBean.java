package com.jm.hunlianshejiao.bean;

/**
 * Answer of liking a topic; no caller reads a field.
 */
public class ZanBean {


}
