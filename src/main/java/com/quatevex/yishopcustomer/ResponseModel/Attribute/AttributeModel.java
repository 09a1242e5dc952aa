/*
 * One selectable value of a product specification, with its selection flags and stock data, that
 * can pass between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same nine fields in the same order, because a Parcel stores no field names.
 * CREATOR is the hook the platform uses to rebuild instances and arrays.
 */
package com.quatevex.yishopcustomer.ResponseModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class AttributeModel implements Parcelable {
    public boolean selected;
    public boolean actived;
    public String attr_value;
    public int last_goodNum;
    public String attr_vid;
    public String spec_id;
    public String last_stock;
    public boolean isLast;
    public String last_company;

    public AttributeModel() {
    }

    protected AttributeModel(Parcel in) {
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
        actived = in.readByte() != 0;
        attr_value = in.readString();
        last_goodNum = in.readInt();
        attr_vid = in.readString();
        spec_id = in.readString();
        last_stock = in.readString();
        isLast = in.readByte() != 0;
        last_company = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor exactly, so a new field goes in at the same
        // position in both places or every later field reads shifted.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (actived ? 1 : 0));
        dest.writeString(attr_value);
        dest.writeInt(last_goodNum);
        dest.writeString(attr_vid);
        dest.writeString(spec_id);
        dest.writeString(last_stock);
        dest.writeByte((byte) (isLast ? 1 : 0));
        dest.writeString(last_company);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AttributeModel> CREATOR = new Creator<AttributeModel>() {
        @Override
        public AttributeModel createFromParcel(Parcel in) {
            return new AttributeModel(in);
        }

        @Override
        public AttributeModel[] newArray(int size) {
            return new AttributeModel[size];
        }
    };
}
