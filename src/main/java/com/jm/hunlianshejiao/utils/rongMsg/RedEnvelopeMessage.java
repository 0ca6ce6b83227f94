package com.jm.hunlianshejiao.utils.rongMsg;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包消息：服务器在发红包后放进会话，RedEnvelopeProvider 显示，点开 RedEnvelopeDialog。
 * types 0 私聊，1 群聊
 */
@MessageTag(value = "XP:RedEnvelopeMsg", flag = 3)
public class RedEnvelopeMessage extends MessageContent {
    private String redId;
    private String sendUserId;
    private String sendUserName;
    private String remark;
    private int types;

    public String getRedId() {
        return redId;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("redId", redId);
            jsonObj.put("sendUserId", sendUserId);
            jsonObj.put("sendUserName", sendUserName);
            jsonObj.put("remark", remark);
            jsonObj.put("types", types);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public RedEnvelopeMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            redId = jsonObj.optString("redId", null);
            sendUserId = jsonObj.optString("sendUserId", null);
            sendUserName = jsonObj.optString("sendUserName", null);
            remark = jsonObj.optString("remark", null);
            types = jsonObj.optInt("types");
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
        dest.writeString(redId);
        dest.writeString(sendUserId);
        dest.writeString(sendUserName);
        dest.writeString(remark);
        dest.writeInt(types);
    }

    protected RedEnvelopeMessage(Parcel in) {
        redId = in.readString();
        sendUserId = in.readString();
        sendUserName = in.readString();
        remark = in.readString();
        types = in.readInt();
    }

    public static final Creator<RedEnvelopeMessage> CREATOR = new Creator<RedEnvelopeMessage>() {
        @Override
        public RedEnvelopeMessage createFromParcel(Parcel source) {
            return new RedEnvelopeMessage(source);
        }

        @Override
        public RedEnvelopeMessage[] newArray(int size) {
            return new RedEnvelopeMessage[size];
        }
    };
}
