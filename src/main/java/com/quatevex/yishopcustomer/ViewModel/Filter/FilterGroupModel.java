/*
 * A filter group made of a type, a title and its FilterChildModel options, sent as a Parcelable.
 * The child list is written first and read first, and each element is rebuilt through
 * FilterChildModel.CREATOR, so the two classes' formats must stay in step.
 */
package com.quatevex.yishopcustomer.ViewModel.Filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterGroupModel implements Parcelable {
    /**
     * Starts as an empty list, so a new group can take children at once, but the Parcel
     * constructor replaces it, and a null list written to the parcel comes back null.
     */
    public List<FilterChildModel> children = new ArrayList<>();
    public String type;
    public String title;

    public FilterGroupModel() {
    }

    protected FilterGroupModel(Parcel in) {
        // Read first because writeToParcel writes the list before type and title; reordering
        // either side shifts the strings.
        children = in.createTypedArrayList(FilterChildModel.CREATOR);
        type = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterGroupModel> CREATOR = new Creator<FilterGroupModel>() {
        @Override
        public FilterGroupModel createFromParcel(Parcel in) {
            return new FilterGroupModel(in);
        }

        @Override
        public FilterGroupModel[] newArray(int size) {
            return new FilterGroupModel[size];
        }
    };
}
