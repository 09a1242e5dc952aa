/*
 * One sku of a goods item, with its spec ids, stock, price text and image, parceled as six
 * strings. The Parcel constructor reads them in exactly the order writeToParcel writes them.
 */
package com.quatevex.yishopcustomer.ResponseModel.Attribute;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuModel implements Parcelable {
    public String spec_vids;
    public String spec_ids;
    public String goods_number;
    public String sku_id;
    public String goods_price_format;
    public String sku_image;

    public SkuModel() {
    }

    protected SkuModel(Parcel in) {
        spec_vids = in.readString();
        spec_ids = in.readString();
        goods_number = in.readString();
        sku_id = in.readString();
        goods_price_format = in.readString();
        sku_image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null: writeString records a null and readString returns it,
        // so nulls survive the round trip.
        dest.writeString(spec_vids);
        dest.writeString(spec_ids);
        dest.writeString(goods_number);
        dest.writeString(sku_id);
        dest.writeString(goods_price_format);
        dest.writeString(sku_image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SkuModel> CREATOR = new Creator<SkuModel>() {
        @Override
        public SkuModel createFromParcel(Parcel in) {
            return new SkuModel(in);
        }

        @Override
        public SkuModel[] newArray(int size) {
            return new SkuModel[size];
        }
    };
}
