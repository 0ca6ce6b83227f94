package com.jm.hunlianshejiao.ui.mine.mpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a Theme.
 */
public class ThemeImages implements Parcelable {

    private String url;

    public ThemeImages() {
    }

    public String getUrl() {
        return url;
    }

    protected ThemeImages(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThemeImages> CREATOR = new Creator<ThemeImages>() {
        @Override
        public ThemeImages createFromParcel(Parcel in) {
            return new ThemeImages(in);
        }

        @Override
        public ThemeImages[] newArray(int size) {
            return new ThemeImages[size];
        }
    };
}
