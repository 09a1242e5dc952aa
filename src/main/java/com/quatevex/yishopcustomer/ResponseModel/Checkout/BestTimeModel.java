/*
 * Parcelable delivery-time option holding a name, week, day, an is_more flag string and a list of
 * TimeModel slots. Parcel data is written in a fixed field order by writeToParcel. Both the
 * protected constructor and readFromParcel read it back in that same order.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BestTimeModel implements Parcelable {

    public String name;
    public String week;
    public ArrayList<TimeModel> time;
    public String is_more;
    public String day;

    public static final Creator<BestTimeModel> CREATOR = new Creator<BestTimeModel>() {
        @Override
        public BestTimeModel createFromParcel(Parcel in) {
            return new BestTimeModel(in);
        }

        @Override
        public BestTimeModel[] newArray(int size) {
            return new BestTimeModel[size];
        }
    };

    /**
     * Refills an existing instance from a Parcel, using the same read order as the protected
     * constructor; a different order would shift values between fields.
     */
    public void readFromParcel(Parcel in) {
        name = in.readString();
        week = in.readString();
        time = in.createTypedArrayList(TimeModel.CREATOR);
        is_more = in.readString();
        day = in.readString();
    }

    public BestTimeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is name, week, time, is_more, day; both readers depend on exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.week);
        // writeTypedList stores a null list as a marker that createTypedArrayList reads back as
        // null, so a null time survives the round trip.
        dest.writeTypedList(this.time);
        dest.writeString(this.is_more);
        dest.writeString(this.day);
    }

    protected BestTimeModel(Parcel in) {
        this.name = in.readString();
        this.week = in.readString();
        this.time = in.createTypedArrayList(TimeModel.CREATOR);
        this.is_more = in.readString();
        this.day = in.readString();
    }

}
