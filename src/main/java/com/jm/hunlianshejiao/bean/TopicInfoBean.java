package com.jm.hunlianshejiao.bean;

/**
 * Topic detail; no caller reads a field.
 */
public class TopicInfoBean {


}
