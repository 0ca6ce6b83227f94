/*
 * Holds one group's details as plain fields with getters and setters, and can be sent through an
 * Android Parcel. writeToParcel and the Parcel constructor go through the fields in one fixed
 * order, and CREATOR passes each parcel to that constructor. The two lists must stay in step:
 * adding, removing or reordering a field on one side alone shifts every later read. The only
 * constructor is protected and takes a Parcel, so code outside the package and its subclasses gets
 * instances through CREATOR.
 */
package com.jm.hunlianshejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDetailsBean implements Parcelable {

    private int isCanLive;
    /**
     * Typed as Object and left out of both writeToParcel and the Parcel constructor, so it is null
     * on any instance rebuilt by CREATOR.
     */
    private Object redCoinCode;
    private int num;
    private String gagUsers;
    private long label;
    private int sort;
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false; isMaster is handled the same
     * way.
     */
    private boolean isAdmin;
    private int type;
    private long userId;
    private int isSign;
    private int isOpen;
    private int redNum;
    private String createTime;
    private boolean isMaster;
    private String name;
    private int isOpenTimes;
    private double redCount;
    private long id;
    private int signAward;
    private int gagType;
    /**
     * Like redCoinCode, this Object field is not part of the parcel form and comes back null after
     * a round trip.
     */
    private Object redCoinId;
    private String notice;
    private String noticeTime;


    /**
     * Although it is declared last, image is written and read right after gagType. The order
     * shared by both sides of the parcel is what counts, not the order of declaration.
     */
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsCanLive() {
        return isCanLive;
    }

    public void setIsCanLive(int isCanLive) {
        this.isCanLive = isCanLive;
    }

    public Object getRedCoinCode() {
        return redCoinCode;
    }

    public void setRedCoinCode(Object redCoinCode) {
        this.redCoinCode = redCoinCode;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGagUsers() {
        return gagUsers;
    }

    public void setGagUsers(String gagUsers) {
        this.gagUsers = gagUsers;
    }

    public long getLabel() {
        return label;
    }

    public void setLabel(long label) {
        this.label = label;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsOpenTimes() {
        return isOpenTimes;
    }

    public void setIsOpenTimes(int isOpenTimes) {
        this.isOpenTimes = isOpenTimes;
    }

    public double getRedCount() {
        return redCount;
    }

    public void setRedCount(double redCount) {
        this.redCount = redCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSignAward() {
        return signAward;
    }

    public void setSignAward(int signAward) {
        this.signAward = signAward;
    }

    public int getGagType() {
        return gagType;
    }

    public void setGagType(int gagType) {
        this.gagType = gagType;
    }

    public Object getRedCoinId() {
        return redCoinId;
    }

    public void setRedCoinId(Object redCoinId) {
        this.redCoinId = redCoinId;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 states that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout. The constructor below reads the same sequence:
        // the first int is isCanLive and the second is num. Swapping two int writes would swap
        // those two values without raising any error.
        parcel.writeInt(this.isCanLive);
        parcel.writeInt(this.num);
        parcel.writeString(this.gagUsers);
        parcel.writeLong(this.label);
        parcel.writeInt(this.sort);
        // The boolean is packed into a byte because it is written with writeByte, as true gives 1
        // and false gives 0.
        parcel.writeByte((byte) (this.isAdmin ? 1 : 0));
        parcel.writeInt(this.type);
        parcel.writeLong(this.userId);
        parcel.writeInt(this.isSign);
        parcel.writeInt(this.isOpen);
        parcel.writeInt(this.redNum);
        parcel.writeString(this.createTime);
        parcel.writeByte((byte) (this.isMaster ? 1 : 0));
        parcel.writeString(this.name);
        parcel.writeInt(this.isOpenTimes);
        parcel.writeDouble(this.redCount);
        parcel.writeLong(this.id);
        parcel.writeInt(this.signAward);
        parcel.writeInt(this.gagType);
        // image, notice and noticeTime are the last three strings, and they must be read back in
        // this same order.
        parcel.writeString(this.image);
        parcel.writeString(this.notice);
        parcel.writeString(this.noticeTime);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of the given size filled with nulls, used when typed arrays of this bean are
     * unparcelled.
     */
    public static final Parcelable.Creator<GroupDetailsBean> CREATOR = new Parcelable.Creator<GroupDetailsBean>() {
        @Override
        public GroupDetailsBean createFromParcel(Parcel in) {
            return new GroupDetailsBean(in);
        }

        @Override
        public GroupDetailsBean[] newArray(int size) {
            return new GroupDetailsBean[size];
        }
    };

    /**
     * A Parcel stores no field names, so each read must match the type and position of its write.
     * For example, reading label with readInt would take the wrong number of bytes and misalign
     * every field after it.
     */
    protected GroupDetailsBean(Parcel in) {
        this.isCanLive = in.readInt();
        this.num = in.readInt();
        this.gagUsers = in.readString();
        this.label = in.readLong();
        this.sort = in.readInt();
        // Any nonzero byte becomes true, which matches the 1 that writeToParcel writes for true.
        this.isAdmin = in.readByte() != 0;
        this.type = in.readInt();
        this.userId = in.readLong();
        this.isSign = in.readInt();
        this.isOpen = in.readInt();
        this.redNum = in.readInt();
        this.createTime = in.readString();
        this.isMaster = in.readByte() != 0;
        this.name = in.readString();
        this.isOpenTimes = in.readInt();
        this.redCount = in.readDouble();
        this.id = in.readLong();
        this.signAward = in.readInt();
        this.gagType = in.readInt();
        // image is read directly after gagType because that is where writeToParcel put it.
        this.image = in.readString();
        this.notice = in.readString();
        this.noticeTime = in.readString();
    }
}
