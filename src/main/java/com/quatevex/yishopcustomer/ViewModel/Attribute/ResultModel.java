/*
 * Carries four string fields across Android components as a Parcelable. writeToParcel writes them
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.quatevex.yishopcustomer.ViewModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultModel implements Parcelable {
    public String prop_vids;
    public String resultType;
    public String skuId;
    public String goodsNumber;

    public ResultModel() {
    }

    /**
     * Reads must follow the write order exactly; a field added in only one place shifts every
     * later value into the wrong field.
     */
    protected ResultModel(Parcel in) {
        prop_vids = in.readString();
        resultType = in.readString();
        skuId = in.readString();
        goodsNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prop_vids);
        dest.writeString(resultType);
        dest.writeString(skuId);
        dest.writeString(goodsNumber);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
