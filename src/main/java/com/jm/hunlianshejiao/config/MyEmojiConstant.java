/*
 * Keeps a fixed set of remote GIF addresses and builds a new list of them each time one is asked
 * for.
 */
package com.jm.hunlianshejiao.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的表情包
 */

public class MyEmojiConstant {

    /**
     * Each value is an http address of a GIF image, so displaying one needs network access.
     */
    public static final String MyEmoji_0= "http://n.sinaimg.cn/sinacn22/380/w250h130/20180326/5d2f-fysqfnh0991421.gif";
    public static final String MyEmoji_1= "http://n.sinaimg.cn/sinacn22/551/w394h157/20180326/97c4-fysqfnh0994660.gif";
    public static final String MyEmoji_2= "http://n.sinaimg.cn/sinacn22/467/w267h200/20180326/adb9-fysqfnh0994702.gif";
    public static final String MyEmoji_3= "http://n.sinaimg.cn/sinacn22/488/w280h208/20180326/3773-fysqfnh0994804.gif";
    public static final String MyEmoji_4= "http://n.sinaimg.cn/sinacn22/591/w360h231/20180326/e52d-fysqfnh0995037.gif";
    public static final String MyEmoji_5= "http://n.sinaimg.cn/sinacn22/626/w400h226/20180326/d989-fysqfnh0995097.gif";
    public static final String MyEmoji_6= "http://n.sinaimg.cn/sinacn22/783/w540h243/20180326/e901-fysqfnh0995520.gif";
    public static final String MyEmoji_7= "http://n.sinaimg.cn/sinacn22/685/w500h185/20180326/addf-fysqfnh0992830.gif";
    public static final String MyEmoji_8= "http://n.sinaimg.cn/sinacn22/685/w500h185/20180326/05a8-fysqfnh0992969.gif";
    public static final String MyEmoji_9= "http://n.sinaimg.cn/sinacn22/705/w500h205/20180326/1e0c-fysqfnh0993104.gif";

    /**
     * Creates a new ArrayList on every call, so a caller may add or remove entries without
     * affecting other callers. The list holds nine entries because MyEmoji_2 is not added; index 2
     * therefore maps to MyEmoji_3, and the last index, 8, maps to MyEmoji_9.
     */
    public static List<String> getMyEmojiList(){
        List<String> myEmojis = new ArrayList<>();
        myEmojis.add(MyEmoji_0);
        myEmojis.add(MyEmoji_1);
        myEmojis.add(MyEmoji_3);
        myEmojis.add(MyEmoji_4);
        myEmojis.add(MyEmoji_5);
        myEmojis.add(MyEmoji_6);
        myEmojis.add(MyEmoji_7);
        myEmojis.add(MyEmoji_8);
        myEmojis.add(MyEmoji_9);
        return myEmojis;
    }

}
