/*
 * Single property value with label and name strings, a price in raw and formatted form, an id and
 * a selected flag, which Android can flatten into a Parcel. writeToParcel emits five strings
 * followed by one byte. The Parcel constructor and readFromParcel consume them in the same order,
 * so all three must change together.
 */
package com.quatevex.yishopcustomer.ResponseModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class PropValueModel implements Parcelable {
    public String prop_label;
    public String prop_price;
    public String prop_price_format;
    public String prop_vid;
    public String prop_vname;
    /**
     * New instances default to false, and a parcel round trip keeps the current value.
     */
    public boolean selected = false;

    public PropValueModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        prop_label = in.readString();
        prop_price = in.readString();
        prop_price_format = in.readString();
        prop_vid = in.readString();
        prop_vname = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prop_label);
        dest.writeString(prop_price);
        dest.writeString(prop_price_format);
        dest.writeString(prop_vid);
        dest.writeString(prop_vname);
        // The flag is stored as a byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<PropValueModel> CREATOR = new Creator<PropValueModel>() {
        @Override
        public PropValueModel createFromParcel(Parcel in) {
            return new PropValueModel(in);
        }

        @Override
        public PropValueModel[] newArray(int size) {
            return new PropValueModel[size];
        }
    };

    protected PropValueModel(Parcel in) {
        prop_label = in.readString();
        prop_price = in.readString();
        prop_price_format = in.readString();
        prop_vid = in.readString();
        prop_vname = in.readString();
        selected = in.readByte() != 0;
    }
}
