/*
 * Holds two strings and implements Android Parcelable so they can travel in a Parcel. The write
 * side and the read side must stay in step.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyenableModel implements Parcelable {
    public String code;//是否允许购买。1为允许。其他
    public String button_content;//原因文案，code为1时无此字段

    /**
     * The no-arg constructor leaves both fields null.
     */
    public BuyenableModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the protected constructor below, because a Parcel is read back
        // strictly in the order it was written.
        dest.writeString(this.code);
        dest.writeString(this.button_content);
    }

    /**
     * Reads code and then button_content, mirroring writeToParcel. CREATOR calls this constructor.
     */
    protected BuyenableModel(Parcel in) {
        this.code = in.readString();
        this.button_content = in.readString();
    }

    public static final Parcelable.Creator<BuyenableModel> CREATOR = new Parcelable.Creator<BuyenableModel>() {
        @Override
        public BuyenableModel createFromParcel(Parcel source) {
            return new BuyenableModel(source);
        }

        @Override
        public BuyenableModel[] newArray(int size) {
            return new BuyenableModel[size];
        }
    };
}
