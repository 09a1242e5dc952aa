/*
 * Holds one pickup point's contact, address, coordinates, distance, description and images, and
 * lets it travel inside an Android Parcel. writeToParcel writes the nine string fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. Both lists must therefore
 * change together.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import android.os.Parcel;
import android.os.Parcelable;

public class PickUpModel implements Parcelable {
    public String distance;
    public String pickup_tel;
    public String pickup_name;
    public String pickup_address;
    public String pickup_id;
    public String address_lat;
    public String address_lng;
    public String pickup_desc;
    public String pickup_images;

    public PickUpModel() {
    }

    /**
     * Each readString takes the next value, so a field out of order would shift every later value
     * into the wrong field.
     */
    protected PickUpModel(Parcel in) {
        distance = in.readString();
        pickup_tel = in.readString();
        pickup_name = in.readString();
        pickup_address = in.readString();
        pickup_id = in.readString();
        address_lat = in.readString();
        address_lng = in.readString();
        pickup_desc = in.readString();
        pickup_images = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeString(pickup_tel);
        dest.writeString(pickup_name);
        dest.writeString(pickup_address);
        dest.writeString(pickup_id);
        dest.writeString(address_lat);
        dest.writeString(address_lng);
        dest.writeString(pickup_desc);
        dest.writeString(pickup_images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<PickUpModel> CREATOR = new Creator<PickUpModel>() {
        @Override
        public PickUpModel createFromParcel(Parcel in) {
            return new PickUpModel(in);
        }

        @Override
        public PickUpModel[] newArray(int size) {
            return new PickUpModel[size];
        }
    };
}
