package com.jm.hunlianshejiao.ui.mine.mpw.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An item of a single's show (article, pictures, video or audio); parcelled into the theme screens.
 */
public class Theme implements Parcelable {

    private int id;
    private int contentType;
    private String content;
    private String article;
    private String createTime;
    private String time;
    private String image;
    private String video;
    private String voice;
    private List<ThemeImages> images;

    public Theme() {
    }

    public int getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getArticle() {
        return article;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public List<ThemeImages> getImages() {
        return images;
    }

    protected Theme(Parcel in) {
        id = in.readInt();
        contentType = in.readInt();
        content = in.readString();
        article = in.readString();
        createTime = in.readString();
        time = in.readString();
        image = in.readString();
        video = in.readString();
        voice = in.readString();
        images = in.createTypedArrayList(ThemeImages.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(contentType);
        dest.writeString(content);
        dest.writeString(article);
        dest.writeString(createTime);
        dest.writeString(time);
        dest.writeString(image);
        dest.writeString(video);
        dest.writeString(voice);
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
}
