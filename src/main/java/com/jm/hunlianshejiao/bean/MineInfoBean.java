/*
 * Holds one user's profile, counters, location text, image slots and account figures as plain
 * fields with getters and setters, and makes them parcelable. writeToParcel writes the fields in a
 * fixed sequence, and the Parcel constructor reads that same sequence back. CREATOR connects the
 * two when Android unparcels an instance. Any new field must be added at matching positions on
 * both sides, or every later value shifts. The account field is the one field kept outside the
 * parcel form.
 */
package com.jm.hunlianshejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineInfoBean implements Parcelable {

    /**
     * income and the other decimal fields (consume, balance, price, integralBalance and
     * albumChargePrice) are doubles. Each one takes a single writeDouble/readDouble slot in the
     * parcel.
     */
    private double income;
    private int isRecommend;
    private String img;
    private String occupation;
    private String shengId;
    private int followCount;
    /**
     * latitude and longitude are kept as Strings, not numbers. Nothing in this class parses or
     * checks them; they are parcelled with writeString like any other text.
     */
    private String latitude;
    private double consume;
    private String video;
    /**
     * Flag-like fields such as isMember, isRecommend, isHot, isCharge and isAlbumCharge are ints,
     * not booleans. Any int value, not only 0 and 1, passes through the parcel unchanged.
     */
    private int isMember;
    private int openTopic;
    private int isAlbumCharge;
    private String nick;
    private String otherNick;
    private double balance;
    private double price;
    private int onlineTime;
    private int topicCount;
    /**
     * id and accountId are separate longs, each written with writeLong at its own slot, so the
     * full 64-bit range survives parcelling.
     */
    private long id;
    private int state;
    private String tag;
    private String longitude;
    /**
     * img, img1 to img5 and video are separate String fields, not a list. Each has its own parcel
     * slot, and those slots are spread across the write order rather than grouped.
     */
    private String img4;
    private int byFollowCount;
    private String img3;
    private String memberOutTime;
    private String img5;
    /**
     * sex, state and grade are plain ints. This class attaches no fixed set of values to them and
     * passes them through as they are.
     */
    private int sex;
    private String mobile;
    private String birth;
    private int groupNum;
    private String shiId;
    private String quId;
    private String avatar;
    /**
     * balanceVersion is an ordinary int. Nothing here compares or updates it, so it changes only
     * through its setter or through unparcelling.
     */
    private int balanceVersion;
    private long accountId;
    private String realName;
    private double integralBalance;
    private int grade;
    private double albumChargePrice;
    private int isCharge;
    private String otherAvatar;
    private String age;
    private int isHot;
    private String topicWall;
    private String img2;
    private String desc;
    private String img1;
    private String no;
    /**
     * Has getters and setters, but writeToParcel and the Parcel constructor both skip it, so it is
     * null on any instance rebuilt by CREATOR.
     */
    private String account;//自定义的

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getShengId() {
        return shengId;
    }

    public void setShengId(String shengId) {
        this.shengId = shengId;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getOpenTopic() {
        return openTopic;
    }

    public void setOpenTopic(int openTopic) {
        this.openTopic = openTopic;
    }

    public int getIsAlbumCharge() {
        return isAlbumCharge;
    }

    public void setIsAlbumCharge(int isAlbumCharge) {
        this.isAlbumCharge = isAlbumCharge;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getImg4() {
        return img4;
    }

    public void setImg4(String img4) {
        this.img4 = img4;
    }

    public int getByFollowCount() {
        return byFollowCount;
    }

    public void setByFollowCount(int byFollowCount) {
        this.byFollowCount = byFollowCount;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getMemberOutTime() {
        return memberOutTime;
    }

    public void setMemberOutTime(String memberOutTime) {
        this.memberOutTime = memberOutTime;
    }

    public String getImg5() {
        return img5;
    }

    public void setImg5(String img5) {
        this.img5 = img5;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public String getShiId() {
        return shiId;
    }

    public void setShiId(String shiId) {
        this.shiId = shiId;
    }

    public String getQuId() {
        return quId;
    }

    public void setQuId(String quId) {
        this.quId = quId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBalanceVersion() {
        return balanceVersion;
    }

    public void setBalanceVersion(int balanceVersion) {
        this.balanceVersion = balanceVersion;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public double getIntegralBalance() {
        return integralBalance;
    }

    public void setIntegralBalance(double integralBalance) {
        this.integralBalance = integralBalance;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public double getAlbumChargePrice() {
        return albumChargePrice;
    }

    public void setAlbumChargePrice(double albumChargePrice) {
        this.albumChargePrice = albumChargePrice;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public String getTopicWall() {
        return topicWall;
    }

    public void setTopicWall(String topicWall) {
        this.topicWall = topicWall;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * Public no-arg constructor, so an instance can start empty and be filled through setters. In
     * that state every reference field is null and every numeric field is zero.
     */
    public MineInfoBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. income is the first double and isRecommend the first
        // int, and the constructor below must read them in that same order and with the same
        // types.
        dest.writeDouble(this.income);
        dest.writeInt(this.isRecommend);
        // Parcel.writeString accepts null and readString returns null, so unset String fields come
        // back as null after a round trip.
        dest.writeString(this.img);
        dest.writeString(this.occupation);
        dest.writeString(this.shengId);
        dest.writeInt(this.followCount);
        dest.writeString(this.latitude);
        dest.writeDouble(this.consume);
        dest.writeString(this.video);
        dest.writeInt(this.isMember);
        dest.writeInt(this.openTopic);
        dest.writeInt(this.isAlbumCharge);
        dest.writeString(this.nick);
        dest.writeString(this.otherNick);
        dest.writeDouble(this.balance);
        dest.writeDouble(this.price);
        dest.writeInt(this.onlineTime);
        dest.writeInt(this.topicCount);
        // id uses writeLong, and the matching read must use readLong, because an int-sized read
        // would leave the remaining fields misaligned.
        dest.writeLong(this.id);
        dest.writeInt(this.state);
        dest.writeString(this.tag);
        dest.writeString(this.longitude);
        dest.writeString(this.img4);
        dest.writeInt(this.byFollowCount);
        dest.writeString(this.img3);
        dest.writeString(this.memberOutTime);
        dest.writeString(this.img5);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.birth);
        dest.writeInt(this.groupNum);
        dest.writeString(this.shiId);
        dest.writeString(this.quId);
        dest.writeString(this.avatar);
        dest.writeInt(this.balanceVersion);
        dest.writeLong(this.accountId);
        dest.writeString(this.realName);
        dest.writeDouble(this.integralBalance);
        dest.writeInt(this.grade);
        dest.writeDouble(this.albumChargePrice);
        dest.writeInt(this.isCharge);
        dest.writeString(this.otherAvatar);
        dest.writeString(this.age);
        dest.writeInt(this.isHot);
        dest.writeString(this.topicWall);
        dest.writeString(this.img2);
        dest.writeString(this.desc);
        dest.writeString(this.img1);
        // no is the last value written; account is not written at all.
        dest.writeString(this.no);
    }

    /**
     * Rebuilds the fields in exactly the order and types of writeToParcel. A Parcel carries no
     * field names, so position alone decides which value lands in which field.
     */
    protected MineInfoBean(Parcel in) {
        // A mismatched type here, such as reading income with readInt, would consume the wrong
        // number of bytes and corrupt every field after it.
        this.income = in.readDouble();
        this.isRecommend = in.readInt();
        this.img = in.readString();
        this.occupation = in.readString();
        this.shengId = in.readString();
        this.followCount = in.readInt();
        this.latitude = in.readString();
        this.consume = in.readDouble();
        this.video = in.readString();
        this.isMember = in.readInt();
        this.openTopic = in.readInt();
        this.isAlbumCharge = in.readInt();
        this.nick = in.readString();
        this.otherNick = in.readString();
        this.balance = in.readDouble();
        this.price = in.readDouble();
        this.onlineTime = in.readInt();
        this.topicCount = in.readInt();
        this.id = in.readLong();
        this.state = in.readInt();
        this.tag = in.readString();
        this.longitude = in.readString();
        this.img4 = in.readString();
        this.byFollowCount = in.readInt();
        this.img3 = in.readString();
        this.memberOutTime = in.readString();
        this.img5 = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.birth = in.readString();
        this.groupNum = in.readInt();
        this.shiId = in.readString();
        this.quId = in.readString();
        this.avatar = in.readString();
        this.balanceVersion = in.readInt();
        // accountId is read with readLong, matching the writeLong between balanceVersion and
        // realName.
        this.accountId = in.readLong();
        this.realName = in.readString();
        this.integralBalance = in.readDouble();
        this.grade = in.readInt();
        this.albumChargePrice = in.readDouble();
        this.isCharge = in.readInt();
        this.otherAvatar = in.readString();
        this.age = in.readString();
        this.isHot = in.readInt();
        this.topicWall = in.readString();
        this.img2 = in.readString();
        this.desc = in.readString();
        this.img1 = in.readString();
        // Reading stops at no, so account keeps its default value of null.
        this.no = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor above.
     */
    public static final Parcelable.Creator<MineInfoBean> CREATOR = new Parcelable.Creator<MineInfoBean>() {
        @Override
        public MineInfoBean createFromParcel(Parcel source) {
            return new MineInfoBean(source);
        }

        @Override
        public MineInfoBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when typed arrays of
            // this bean are unparcelled.
            return new MineInfoBean[size];
        }
    };
}
