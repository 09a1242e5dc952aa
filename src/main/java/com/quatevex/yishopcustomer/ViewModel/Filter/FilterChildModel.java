/*
 * One filter option passed between Android components as a Parcelable. writeToParcel writes
 * selected, type, value and title in that order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.quatevex.yishopcustomer.ViewModel.Filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterChildModel implements Parcelable {
    public boolean selected;
    public String type;
    public String value;
    public String title;

    public FilterChildModel() {
    }

    protected FilterChildModel(Parcel in) {
        // A boolean travels as one byte; writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        selected = in.readByte() != 0;
        type = in.readString();
        value = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor's reads field for field, or values land in the
        // wrong fields.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterChildModel> CREATOR = new Creator<FilterChildModel>() {
        @Override
        public FilterChildModel createFromParcel(Parcel in) {
            return new FilterChildModel(in);
        }

        @Override
        public FilterChildModel[] newArray(int size) {
            return new FilterChildModel[size];
        }
    };
}
