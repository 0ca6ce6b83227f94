package com.jm.hunlianshejiao.utils.rongMsg;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态表情消息：发送者和表情图片地址，EmojiProvider 显示
 */
@MessageTag(value = "XP:EmojiMsg", flag = 3)
public class EmojiMessage extends MessageContent {
    private long userId;
    private String avatar;
    private String nick;
    private String imageUrl;

    protected EmojiMessage() {
    }

    public static EmojiMessage obtain(long userId, String avatar, String nick, String imageUrl) {
        EmojiMessage model = new EmojiMessage();
        model.userId = userId;
        model.avatar = avatar;
        model.nick = nick;
        model.imageUrl = imageUrl;
        return model;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", userId);
            jsonObj.put("avatar", avatar);
            jsonObj.put("nick", nick);
            jsonObj.put("imageUrl", imageUrl);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public EmojiMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            userId = jsonObj.optLong("userId");
            avatar = jsonObj.optString("avatar", null);
            nick = jsonObj.optString("nick", null);
            imageUrl = jsonObj.optString("imageUrl", null);
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeString(avatar);
        dest.writeString(nick);
        dest.writeString(imageUrl);
    }

    protected EmojiMessage(Parcel in) {
        userId = in.readLong();
        avatar = in.readString();
        nick = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<EmojiMessage> CREATOR = new Creator<EmojiMessage>() {
        @Override
        public EmojiMessage createFromParcel(Parcel source) {
            return new EmojiMessage(source);
        }

        @Override
        public EmojiMessage[] newArray(int size) {
            return new EmojiMessage[size];
        }
    };
}
