/*
 * Defines a custom chat message that records who claimed a red envelope and from whom, and
 * converts it between three forms: a JSON byte payload, an Android Parcel, and plain fields set
 * through obtain or the setters. encode writes all eight fields as UTF-8 JSON under keys named
 * after the fields, and the byte-array constructor reads those same keys back, so the two must
 * change together. writeToParcel and the Parcel constructor must likewise write and read the
 * fields in exactly the same order and types.
 */
package com.jm.hunlianshejiao.utils.rongMsg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "XP:RedTipMsg",flag = 3)
public class RedEnvelopeTipMessage extends MessageContent {
    private static final String TAG = "RedEnvelopeTipMessage";
    private int isLast;                 //是否是最后一个红包
    private String receiveUserId;      //接受红包人的id
    private String receiveUserName;    //接受红包人的昵称
    private int redCount;              //领了多少个红包
    private String redId;              //红包id
    private String sendUserId;         //发送红包人的ID
    private String sendUserName;       //发送红包人的昵称
    private int types;                 //红包类型

    public int getIsLast() {
        return isLast;
    }

    public void setIsLast(int isLast) {
        this.isLast = isLast;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("isLast",isLast);
            jsonObj.put("receiveUserId", receiveUserId);
            jsonObj.put("receiveUserName", receiveUserName);
            jsonObj.put("redCount", redCount);
            jsonObj.put("redId", redId);
            jsonObj.put("sendUserId", sendUserId);
            jsonObj.put("sendUserName", sendUserName);
            jsonObj.put("types", types);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        byte[] result = null;
        // Java guarantees UTF-8 support, so result is not left null by this catch in practice; the
        // decoding constructor reads the same charset.
        try {
            result = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Left empty because obtain fills every field through the setters.
     */
    protected RedEnvelopeTipMessage() {
    }

    /**
     * Parameters map one-to-one onto the fields, in the same order as the keys in encode.
     */
    public static RedEnvelopeTipMessage obtain(int isLast,String receiveUserId, String receiveUserName, int redCount,
                                               String redId, String sendUserId, String sendUserName, int types) {
        RedEnvelopeTipMessage model = new RedEnvelopeTipMessage();
        model.setIsLast(isLast);
        model.setReceiveUserId(receiveUserId);
        model.setReceiveUserName(receiveUserName);
        model.setRedCount(redCount);
        model.setRedId(redId);
        model.setSendUserId(sendUserId);
        model.setSendUserName(sendUserName);
        model.setTypes(types);

        return model;
    }

    /**
     * Decoding constructor for received payloads: the bytes are read as UTF-8, and each key is
     * copied only when present, so a missing key leaves its field at the Java default (0 for ints,
     * null for Strings).
     */
    public RedEnvelopeTipMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("isLast")) {
                // optInt coerces numeric strings, so "isLast":"1" still yields 1, while a
                // non-numeric value yields 0.
                isLast = jsonObj.optInt("isLast");
            }

            if (jsonObj.has("receiveUserId")) {
                receiveUserId = jsonObj.optString("receiveUserId");
            }

            if (jsonObj.has("receiveUserName")) {
                receiveUserName = jsonObj.optString("receiveUserName");
            }

            if (jsonObj.has("redCount")) {
                redCount = jsonObj.optInt("redCount");
            }

            if (jsonObj.has("redId")) {
                redId = jsonObj.optString("redId");
            }

            if (jsonObj.has("sendUserId")) {
                sendUserId = jsonObj.optString("sendUserId");
            }

            if (jsonObj.has("sendUserName")) {
                sendUserName = jsonObj.optString("sendUserName");
            }

            if (jsonObj.has("types")) {
                types = jsonObj.optInt("types");
            }

        } catch (JSONException e) {
            // Parsing fails in the JSONObject constructor before any field is read, so an
            // unparseable payload is only logged and every field keeps its default.
            Log.e("JSONException", e.getMessage());
        }
    }

    /**
     * 0 because the parcel holds no file descriptors.
     */
    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isLast);
        dest.writeString(this.receiveUserId);
        dest.writeString(this.receiveUserName);
        dest.writeInt(this.redCount);
        dest.writeString(this.redId);
        dest.writeString(this.sendUserId);
        dest.writeString(this.sendUserName);
        dest.writeInt(this.types);
    }

    /**
     * Mirror of writeToParcel; a new field must be added at the same position in both.
     */
    protected RedEnvelopeTipMessage(Parcel in) {
        this.isLast = in.readInt();
        this.receiveUserId = in.readString();
        this.receiveUserName = in.readString();
        this.redCount = in.readInt();
        this.redId = in.readString();
        this.sendUserId = in.readString();
        this.sendUserName = in.readString();
        this.types = in.readInt();
    }

    /**
     * Required by Parcelable so the framework can rebuild instances and arrays of this type from a
     * Parcel.
     */
    public static final Parcelable.Creator<RedEnvelopeTipMessage> CREATOR = new Parcelable.Creator<RedEnvelopeTipMessage>() {
        @Override
        public RedEnvelopeTipMessage createFromParcel(Parcel source) {
            return new RedEnvelopeTipMessage(source);
        }

        @Override
        public RedEnvelopeTipMessage[] newArray(int size) {
            return new RedEnvelopeTipMessage[size];
        }
    };
}
