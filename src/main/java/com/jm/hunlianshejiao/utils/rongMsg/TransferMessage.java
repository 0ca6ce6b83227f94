/*
 * Defines a custom chat message describing a money transfer: payer and payee names and ids,
 * transfer id, amount, title, money type, remark, income time and a status code. encode turns the
 * eleven fields into UTF-8 JSON under keys named after the fields, and the byte-array constructor
 * reads those keys back, while writeToParcel and the Parcel constructor carry the same fields in a
 * fixed order. money starts at 0.00 and status at -1, so an instance built without them, or
 * decoded from a payload lacking those keys, still holds defined values.
 */
package com.jm.hunlianshejiao.utils.rongMsg;

import android.os.Parcel;
import android.util.Log;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "XP:TransferMsg",flag = 3)
public class TransferMessage extends MessageContent {
    private static final String TAG = "RedEnvelopeMessage";
    /**
     * Name of the receiving side; the provider shows it in the row's unclaimed text.
     */
    private String getName;
    private String payName;
    /**
     * Receiving and paying user ids; TransferProvider compares payUserId with the message sender
     * to choose the received wording.
     */
    private String getUserId;
    private String payUserId;
    private String transferId;
    /**
     * Kept at 0.00 when a payload has no money key.
     */
    private double money = 0.00;
    private String title;
    private String moneyType;
    private String remark;
    private String incomeTime;
    /**
     * -1 stands for no status given; TransferProvider treats 2 as received and sets 2 itself once
     * the transfer id is stored as used.
     */
    private int status = -1;

    public String getGetName() {
        return getName;
    }

    public void setGetName(String getName) {
        this.getName = getName;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getGetUserId() {
        return getUserId;
    }

    public void setGetUserId(String getUserId) {
        this.getUserId = getUserId;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIncomeTime() {
        return incomeTime;
    }

    public void setIncomeTime(String incomeTime) {
        this.incomeTime = incomeTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("getName", getName);
            jsonObj.put("payName", payName);
            jsonObj.put("getUserId", getUserId);
            jsonObj.put("payUserId", payUserId);
            jsonObj.put("transferId", transferId);
            jsonObj.put("money", money);
            jsonObj.put("title", title);
            jsonObj.put("moneyType", moneyType);
            jsonObj.put("remark", remark);
            jsonObj.put("incomeTime", incomeTime);
            jsonObj.put("status", status);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        byte[] result = null;
        // UTF-8 is guaranteed by Java, so this catch does not leave result null in practice.
        try {
            result = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Empty constructor used by obtain.
     */
    protected TransferMessage() {
    }

    /**
     * Eleven positional arguments, most of them Strings, in the field and JSON key order; two
     * swapped Strings still compile, so callers must keep this order.
     */
    public static TransferMessage obtain(String getName, String payName, String getUserId, String payUserId, String transferId, double money,
                                         String title, String moneyType, String remark, String incomeTime, int status) {
        TransferMessage model = new TransferMessage();
        model.setGetName(getName);
        model.setPayName(payName);
        model.setGetUserId(getUserId);
        model.setPayUserId(payUserId);
        model.setTransferId(transferId);
        model.setMoney(money);
        model.setTitle(title);
        model.setMoneyType(moneyType);
        model.setRemark(remark);
        model.setIncomeTime(incomeTime);
        model.setStatus(status);
        return model;
    }

    /**
     * Decoding constructor for incoming payloads; a missing key keeps the field initializer, so
     * money stays 0.00 and status stays -1 rather than falling to the Java default.
     */
    public TransferMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("getName")) {
                getName = jsonObj.optString("getName");
            }

            if (jsonObj.has("payName")) {
                payName = jsonObj.optString("payName");
            }

            if (jsonObj.has("getUserId")) {
                getUserId = jsonObj.optString("getUserId");
            }

            if (jsonObj.has("payUserId")) {
                payUserId = jsonObj.optString("payUserId");
            }

            if (jsonObj.has("transferId")) {
                transferId = jsonObj.optString("transferId");
            }

            if (jsonObj.has("money")) {
                // optDouble coerces a numeric string, so "12.5" gives 12.5, while a present but
                // non-numeric value such as "abc" gives NaN.
                money = jsonObj.optDouble("money");
            }

            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
            }

            if (jsonObj.has("moneyType")) {
                moneyType = jsonObj.optString("moneyType");
            }

            if (jsonObj.has("remark")) {
                remark = jsonObj.optString("remark");
            }

            if (jsonObj.has("incomeTime")) {
                incomeTime = jsonObj.optString("incomeTime");
            }

            if (jsonObj.has("status")) {
                // The -1 fallback matches the field initializer, so a non-numeric status such as
                // "done" gives -1 rather than 0.
                status = jsonObj.optInt("status",-1);
            }

        } catch (JSONException e) {
            // Invalid JSON fails before any field is read, so it is only logged and every field
            // keeps its initializer.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getName);
        dest.writeString(this.payName);
        dest.writeString(this.getUserId);
        dest.writeString(this.payUserId);
        dest.writeString(this.transferId);
        dest.writeDouble(this.money);
        dest.writeString(this.title);
        dest.writeString(this.moneyType);
        dest.writeString(this.remark);
        dest.writeString(this.incomeTime);
        dest.writeInt(this.status);
    }

    /**
     * Mirror of writeToParcel; any new field goes in at the same position in both.
     */
    protected TransferMessage(Parcel in) {
        this.getName = in.readString();
        this.payName = in.readString();
        this.getUserId = in.readString();
        this.payUserId = in.readString();
        this.transferId = in.readString();
        this.money = in.readDouble();
        this.title = in.readString();
        this.moneyType = in.readString();
        this.remark = in.readString();
        this.incomeTime = in.readString();
        this.status = in.readInt();
    }

    /**
     * Required by Parcelable so the framework can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TransferMessage> CREATOR = new Creator<TransferMessage>() {
        @Override
        public TransferMessage createFromParcel(Parcel source) {
            return new TransferMessage(source);
        }

        @Override
        public TransferMessage[] newArray(int size) {
            return new TransferMessage[size];
        }
    };
}
