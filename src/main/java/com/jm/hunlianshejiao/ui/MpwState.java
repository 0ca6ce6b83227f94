/*
 * Holds integer and string constants that serve as codes, grouped by name prefix, plus one
 * null-check helper. The values are only distinct within a group. Many groups reuse 0, 1 and 2, so
 * a number alone does not say which constant it came from, and any comparison against these must
 * know which group it belongs to.
 */
package com.jm.hunlianshejiao.ui;

public class MpwState {


    /**
     * NEWSINGLE shares 0 with THEME_IMAGES, BINDING, CITY_WORK and NOGROUP; a switch mixing
     * constants from these groups would fail to compile on the duplicate case labels.
     */
    public static final int NEWSINGLE=0;
    //动态主题 图片, 视频, 语音, 文章
    public static final int THEME_IMAGES=0;
    public static final int THEME_VIDEO=1;
    public static final int THEME_AUDIO=2;
    public static final int THEME_ARTICAL=3;
    /**
     * THEME_SHOW_SIZE is a size, not a theme code, even though it sits with the theme values.
     */
    public static final int THEME_SHOW_SIZE=10;
    public static final int BINDING=0;
    public static final int UNBINDING=1;
    public static final int BINDINGS=4;
    public static final int MATCHMAKER=2;
    public static final int CITY_WORK=0;
    public static final int CITY_HOME=1;
    public static final int INVITE=1;
    public static final int JOINGROUP=2;
    public static final int NOGROUP=0;
    public static final int GROUP=1;
    public static final int GROUP_MEBER=2;
    public static final int NEWSGROUP=2;
    public static final int NEWSGROUPMORE=3;
    public static final int NEWSGROUP_INVITEME=0;
    public static final int NEWSGROUP_JOINME=1;
    public static final int NEWSALL=1;
    public static final int ERROR=0;
    public static final int OK=1;

    public static final int JOIN=0;
    public static final int Ohers=1;


    /**
     * SINGLEMAN and OLDBIRED are both 1, so a value of 1 matches either.
     */
    public static final int  SINGLEMAN= 1;//单身男

    public static final int  OLDBIRED= 1;//已婚男

    public static final int  ROOKIE= 0;//未婚女
    public static final int  MINE_SEX_MALE = 0;//男
    public static final int  MINE_SEX_FEMALE = 1;//女

    public static final int  MINE_EDIT_AGE = 1;//编辑年龄
    public static final int  MINE_EDIT_CORPORATION = 2;//编辑单位
    public static final int  MINE_EDIT_OCCUPATION = 3;//编辑职业

    public static final int  MINE_IDCARD_POSITIVE = 1;//身份证正面
    public static final int  MINE_IDCARD_OPPOSITE = 2;//身份证反面
    public static final int  MINE_IDCARD_TAKE = 3;//身份证手拿


    public static final int  MINE_PHOTO_HEAD = 1;//头像
    public static final int  MINE_PHOTO_FULL = 2;//全身照
    public static final int  MINE_PHOTO_AUDIENCE = 3;//默认观众照


    public static final int  MINE_IDCARD = 0;
    /**
     * The education constants are the display text itself, so comparisons must use equals on the
     * exact string.
     */
    public static final String MINE_EDUCATION_MIDDLE = "中学";
    public static final String MINE_EDUCATION_UNDERGRADUATE = "本科";
    public static final String MINE_EDUCATION_MASTER = "硕士";
    public static final String MINE_EDUCATION_DOCTOR = "博士";
    public static final String MINE_EDUCATION_JUNIOR = "大专";
    public static final String MINE_EDUCATION_PRIMARY = "小学";
    public static final String MINE_EDUCATION_HIGH = "高中";


    public static final int  MPW_USER_BINDING = 1;//用户已经绑定
    public static final int  MPW_USER_UNBINDING = 0;//用户尚未绑定

    /**
     * Label codes run from 11 to 16 and the search-change codes are 61 and 62, apart from the
     * small values used elsewhere in this class.
     */
    public static final int  MPW_LABEL_AGE = 11;
    public static final int  MPW_LABEL_HEIGHT = 12;
    public static final int  MPW_LABEL_EDUCATION = 13;
    public static final int  MPW_LABEL_CITY1 = 14;
    public static final int  MPW_LABEL_CITY2 = 15;
    public static final int  MPW_LABEL_CITY3 = 16;

    public static final int  MPW_SEARCHCITY_CHANGE = 61;
    public static final int  MPW_SEARCHPROVINCE_CHANGE = 62;


    public static final int  MPW_USER_COMPLAIN_MONEY = 1;//金钱投诉
    public static final int  MPW_USER_COMPLAIN_LIE = 2;//个人说谎
    public static final int  MPW_USER_COMPLAIN_ID = 3;//信息错误


    public static final int  NETWORK_OK = 1;
    public static final int  NETWORK_LORDMORE_OK = 2;
    public static final int  NETWORK_REFRESH_OK = 3;


    public static final int  MPW_COLLECTION_OK = 0;
    public static final int  MPW_COLLECTION_CANCEL = 1;


	public static final int  MPW_GROUPNAME_EDIT = 0;
    public static final int  MPW_GROUPNAME_CREATE = 1;

    public static final int  USER_COLLECTION = 0;
    public static final int  USER_COLLECTIONCANCEL = 1;


    public static final int  PROFILE_COLLECTION_OK = 1;
    public static final int  PROFILE_INVITE_OK = 2;


    public static final int  SYSTEMMESSAGE_AGREEE = 0;
    public static final int  SYSTEMMESSAGE_REJECT = 1;

    public static final int  NEWSALL_READ = 1;
    public static final int  NEWSALL_UNREAD = 0;

    public static final int  NEWSALL_REJECT = 1;

    public static final int  AGREE_PROTOCOL = 1;


    /**
     * True only for null; an empty string returns false, unlike checkSessionIdNull, which also
     * treats empty as missing.
     */
    public static boolean propertyIsNull(String propertyString){
       return propertyString ==null?true:false;
   }

}
