package com.jm.hunlianshejiao.bean.mpw;

import com.jm.hunlianshejiao.ui.mine.mpw.bean.City;

/**
 * The signed-in user's own matchmaking profile (the "data" of account/expand/getUserInfo).
 * The screens assign the parsed profile to mpwUserProfileInfo and read it through getInstance(),
 * which never gives null.
 */
public class MpwUserProfileInfo {

    public static MpwUserProfileInfo mpwUserProfileInfo;

    private int accountId;
    private int type;
    private String nick;
    private String avatar;
    private int sex;
    private String birth;
    private int height;
    private String age;
    private String education;
    private String occupation;
    private String census;
    private String require;
    private String corporation;
    private String position;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String shengId;
    private City sheng;
    private City shi;

    public static MpwUserProfileInfo getInstance() {
        if (mpwUserProfileInfo == null) {
            mpwUserProfileInfo = new MpwUserProfileInfo();
        }
        return mpwUserProfileInfo;
    }

    public static void clear() {
        mpwUserProfileInfo = new MpwUserProfileInfo();
    }

    public int getAccountId() {
        return accountId;
    }

    public int getType() {
        return type;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getHeight() {
        return height;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getCensus() {
        return census;
    }

    public String getRequire() {
        return require;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getPosition() {
        return position;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getShengId() {
        return shengId;
    }

    public City getSheng() {
        return sheng;
    }

    public City getShi() {
        return shi;
    }
}
