/*
 * Holds one shop's profile as strings: name, image, scores, service phone, address, region,
 * introduction, URL and a few flag values. It implements Parcelable. writeToParcel writes the
 * sixteen fields in one fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is the hook Android uses to turn a Parcel back into a ShopModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopModel implements Parcelable {
    public String shop_image;
    public String desc_score;
    public String logistics_score;
    public String send_score;
    public String service_score;
    public String service_tel;
    public String shop_name;
    public String shop_id;
    public String address;
    public String close_image;
    public String detail_introduce;
    public String duration_time;
    public String region_name;
    public String shop_sign_m;
    public String url;
    public String out_openhour_order_enable;

    /**
     * The empty no-argument constructor lets the object be built first and then filled field by
     * field.
     */
    public ShopModel() {
    }

    /**
     * Each readString call takes the next value, so any added field needs the same position here
     * and in writeToParcel.
     */
    protected ShopModel(Parcel in) {
        shop_image = in.readString();
        desc_score = in.readString();
        logistics_score = in.readString();
        send_score = in.readString();
        service_score = in.readString();
        service_tel = in.readString();
        shop_name = in.readString();
        shop_id = in.readString();
        address = in.readString();
        close_image = in.readString();
        detail_introduce = in.readString();
        duration_time = in.readString();
        region_name = in.readString();
        shop_sign_m = in.readString();
        url = in.readString();
        out_openhour_order_enable = in.readString();
    }

    /**
     * The flags argument is not used, and each field is written as a string that may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shop_image);
        dest.writeString(desc_score);
        dest.writeString(logistics_score);
        dest.writeString(send_score);
        dest.writeString(service_score);
        dest.writeString(service_tel);
        dest.writeString(shop_name);
        dest.writeString(shop_id);
        dest.writeString(address);
        dest.writeString(close_image);
        dest.writeString(detail_introduce);
        dest.writeString(duration_time);
        dest.writeString(region_name);
        dest.writeString(shop_sign_m);
        dest.writeString(url);
        dest.writeString(out_openhour_order_enable);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopModel> CREATOR = new Creator<ShopModel>() {
        @Override
        public ShopModel createFromParcel(Parcel in) {
            return new ShopModel(in);
        }

        @Override
        public ShopModel[] newArray(int size) {
            return new ShopModel[size];
        }
    };
}
