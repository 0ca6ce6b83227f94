package com.jm.hunlianshejiao.ui.mine.mpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A relative of a single user; parcelled into RelativesEditAct.
 */
public class Relative implements Parcelable {

    private long id;
    private String name;
    private String relation;
    private String occupation;
    private String avatar;

    public Relative() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getAvatar() {
        return avatar;
    }

    protected Relative(Parcel in) {
        id = in.readLong();
        name = in.readString();
        relation = in.readString();
        occupation = in.readString();
        avatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(relation);
        dest.writeString(occupation);
        dest.writeString(avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Relative> CREATOR = new Creator<Relative>() {
        @Override
        public Relative createFromParcel(Parcel in) {
            return new Relative(in);
        }

        @Override
        public Relative[] newArray(int size) {
            return new Relative[size];
        }
    };
}
