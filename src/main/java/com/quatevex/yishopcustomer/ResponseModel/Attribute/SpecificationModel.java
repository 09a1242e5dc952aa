/*
 * One specification, made of an id, a name and its list of AttributeModel values, parceled so it
 * can pass between Android components.
 */
package com.quatevex.yishopcustomer.ResponseModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpecificationModel implements Parcelable {
    public String attr_id;
    public List<AttributeModel> attr_values;
    public String attr_name;

    public SpecificationModel() {
    }

    protected SpecificationModel(Parcel in) {
        attr_id = in.readString();
        // createTypedArrayList pairs with writeTypedList below and rebuilds each element with
        // AttributeModel.CREATOR; a null list written there reads back as null.
        attr_values = in.createTypedArrayList(AttributeModel.CREATOR);
        attr_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attr_id);
        dest.writeTypedList(attr_values);
        dest.writeString(attr_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpecificationModel> CREATOR = new Creator<SpecificationModel>() {
        @Override
        public SpecificationModel createFromParcel(Parcel in) {
            return new SpecificationModel(in);
        }

        @Override
        public SpecificationModel[] newArray(int size) {
            return new SpecificationModel[size];
        }
    };
}
