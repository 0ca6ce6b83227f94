package com.jm.hunlianshejiao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A short video of the world list; parcelled between VideoDetailsAct and WorldFgm.
 */
public class VideoBean implements Parcelable {

    private int id;
    private String video;
    private String img;
    private String nick;
    private String avatar;
    private String content;
    private int zanNum;
    private boolean isZan;
    private int commentCount;

    public VideoBean() {
    }

    public int getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getImg() {
        return img;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isIsZan() {
        return isZan;
    }

    public void setIsZan(boolean isZan) {
        this.isZan = isZan;
    }

    protected VideoBean(Parcel in) {
        id = in.readInt();
        video = in.readString();
        img = in.readString();
        nick = in.readString();
        avatar = in.readString();
        content = in.readString();
        zanNum = in.readInt();
        isZan = in.readByte() != 0;
        commentCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(video);
        dest.writeString(img);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeString(content);
        dest.writeInt(zanNum);
        dest.writeByte(isZan ? (byte) 1 : (byte) 0);
        dest.writeInt(commentCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };
}
