package com.jm.hunlianshejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user found by account number (the "data" of fans/getByNo); parcelled into AddFriendInfoAct.
 */
public class AddFriendInfoBean implements Parcelable {

    private long accountId;
    private String avatar;
    private String nick;
    private boolean fans;

    public AddFriendInfoBean() {
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    protected AddFriendInfoBean(Parcel in) {
        accountId = in.readLong();
        avatar = in.readString();
        nick = in.readString();
        fans = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(accountId);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeByte(fans ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddFriendInfoBean> CREATOR = new Creator<AddFriendInfoBean>() {
        @Override
        public AddFriendInfoBean createFromParcel(Parcel in) {
            return new AddFriendInfoBean(in);
        }

        @Override
        public AddFriendInfoBean[] newArray(int size) {
            return new AddFriendInfoBean[size];
        }
    };
}
