package com.jm.hunlianshejiao.bean.mpw;

import android.os.Parcel;
import android.os.Parcelable;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Another user as the matchmaking screens show them (search results, friends, collections,
 * black list, group members, chat partner). select is kept by the screens only.
 */
public class DiscoverUserInfo extends BaseIndexPinyinBean implements Parcelable {

    private long id;
    private long accountId;
    private int byAccountId;
    private String nick;
    private String remark;
    private String avatar;
    private String mobile;
    private String no;
    private String sex;
    private String age;
    private String birth;
    private String height;
    private String education;
    private String occupation;
    private String sheng;
    private String shi;
    private String census;
    private String require;
    private String corporation;
    private String position;
    private String img1;
    private int type;
    private int start;
    private boolean isBlack;
    private boolean select;

    public DiscoverUserInfo() {
    }

    public DiscoverUserInfo(long accountId) {
        this.accountId = accountId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getByAccountId() {
        return byAccountId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNo() {
        return no;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getBirth() {
        return birth;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSheng() {
        return sheng;
    }

    public String getShi() {
        return shi;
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

    public int getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public boolean getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(boolean isBlack) {
        this.isBlack = isBlack;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getTarget() {
        if (remark != null && !remark.isEmpty()) {
            return remark;
        }
        return nick == null ? "" : nick;
    }

    protected DiscoverUserInfo(Parcel in) {
        id = in.readLong();
        accountId = in.readLong();
        byAccountId = in.readInt();
        nick = in.readString();
        remark = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        no = in.readString();
        sex = in.readString();
        age = in.readString();
        birth = in.readString();
        height = in.readString();
        education = in.readString();
        occupation = in.readString();
        sheng = in.readString();
        shi = in.readString();
        census = in.readString();
        require = in.readString();
        corporation = in.readString();
        position = in.readString();
        img1 = in.readString();
        type = in.readInt();
        start = in.readInt();
        isBlack = in.readByte() != 0;
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(accountId);
        dest.writeInt(byAccountId);
        dest.writeString(nick);
        dest.writeString(remark);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeString(no);
        dest.writeString(sex);
        dest.writeString(age);
        dest.writeString(birth);
        dest.writeString(height);
        dest.writeString(education);
        dest.writeString(occupation);
        dest.writeString(sheng);
        dest.writeString(shi);
        dest.writeString(census);
        dest.writeString(require);
        dest.writeString(corporation);
        dest.writeString(position);
        dest.writeString(img1);
        dest.writeInt(type);
        dest.writeInt(start);
        dest.writeByte(isBlack ? (byte) 1 : (byte) 0);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscoverUserInfo> CREATOR = new Creator<DiscoverUserInfo>() {
        @Override
        public DiscoverUserInfo createFromParcel(Parcel in) {
            return new DiscoverUserInfo(in);
        }

        @Override
        public DiscoverUserInfo[] newArray(int size) {
            return new DiscoverUserInfo[size];
        }
    };
}
