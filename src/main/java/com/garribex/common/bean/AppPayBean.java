/*
 * Holds the seven string parameters of a WeChat payment and carries them through an Intent as a
 * Parcelable. The Parcel constructor and writeToParcel handle the fields in the same order, and
 * Android uses CREATOR to rebuild the object on the receiving side. The class has getters only,
 * and the constructor shown is the Parcel one.
 */
package com.garribex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat pay parameters, handed to WXPayEntryActivity as the "requestContent" extra.
 */
public class AppPayBean implements Parcelable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    /**
     * Android looks for a public static field named exactly CREATOR to unparcel this type, so the
     * name cannot change.
     */
    public static final Creator<AppPayBean> CREATOR = new Creator<AppPayBean>() {
        @Override
        public AppPayBean createFromParcel(Parcel in) {
            return new AppPayBean(in);
        }

        @Override
        public AppPayBean[] newArray(int size) {
            return new AppPayBean[size];
        }
    };

    /**
     * A Parcel stores values without names, so the reads must follow the write order exactly.
     * Swapping two lines would put each string into the wrong field.
     */
    protected AppPayBean(Parcel in) {
        appid = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        noncestr = in.readString();
        timestamp = in.readString();
        packageValue = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order identical to the Parcel constructor above.
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(packageValue);
        dest.writeString(sign);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
