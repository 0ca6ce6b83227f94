package com.jm.hunlianshejiao.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One picture handed to the preview viewer: its address and where its thumbnail sits on screen.
 */
public class ViewBean implements IThumbViewInfo {

    private String url;
    private Rect bounds;

    public ViewBean(String url) {
        this.url = url;
    }

    protected ViewBean(Parcel in) {
        url = in.readString();
        bounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ViewBean> CREATOR = new Creator<ViewBean>() {
        @Override
        public ViewBean createFromParcel(Parcel in) {
            return new ViewBean(in);
        }

        @Override
        public ViewBean[] newArray(int size) {
            return new ViewBean[size];
        }
    };
}
