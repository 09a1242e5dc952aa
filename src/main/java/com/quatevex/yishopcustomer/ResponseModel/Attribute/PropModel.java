/*
 * Property with a list of values that Android can flatten into a Parcel. writeToParcel writes four
 * strings and then the typed value list. The protected Parcel constructor and readFromParcel read
 * them back in that same order, so any change to one sequence must be made in all three. CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.quatevex.yishopcustomer.ResponseModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PropModel implements Parcelable {
    public String multi_enable;
    public String prop_id;
    public String prop_name;
    public String prop_sort;
    public List<PropValueModel> prop_values;

    /**
     * The no-arg constructor leaves every field null.
     */
    public PropModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        multi_enable = in.readString();
        prop_id = in.readString();
        prop_name = in.readString();
        prop_sort = in.readString();
        prop_values = in.createTypedArrayList(PropValueModel.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(multi_enable);
        dest.writeString(prop_id);
        dest.writeString(prop_name);
        dest.writeString(prop_sort);
        // Each element is flattened by PropValueModel.writeToParcel, so this list's layout must
        // match what PropValueModel.CREATOR reads back.
        dest.writeTypedList(prop_values);
    }

    public static final Creator<PropModel> CREATOR = new Creator<PropModel>() {
        @Override
        public PropModel createFromParcel(Parcel in) {
            return new PropModel(in);
        }

        @Override
        public PropModel[] newArray(int size) {
            return new PropModel[size];
        }
    };

    protected PropModel(Parcel in) {
        multi_enable = in.readString();
        prop_id = in.readString();
        prop_name = in.readString();
        prop_sort = in.readString();
        prop_values = in.createTypedArrayList(PropValueModel.CREATOR);
    }
}
