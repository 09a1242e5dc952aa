/*
 * One time slot label that can pass between Android components as a Parcelable; the Parcel carries
 * just the name string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeModel implements Parcelable {
    /**
     * 时间段，如 "09:00-10:00"
     */
    public String name;

    public TimeModel() {
    }

    /**
     * Reads back the single string that writeToParcel writes; a null name stays null.
     */
    protected TimeModel(Parcel in) {
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };
}
