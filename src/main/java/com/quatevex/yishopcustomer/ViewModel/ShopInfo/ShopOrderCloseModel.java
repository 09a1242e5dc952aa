/*
 * Bundles a shop's opening time, closing image, shop name and a container id, and passes them
 * through an Android Parcel. Instances come from three places: the no-arg constructor, the
 * protected Parcel constructor used by CREATOR, and readFromParcel, which refills an existing
 * object.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopOrderCloseModel implements Parcelable {
    public String open_time ;
    public String close_image;
    public String shop_name;
    public int containerId ;

    /**
     * Repopulates this object in place in the same order that writeToParcel uses: string, string,
     * string, then int. This lets it read a parcel that writeToParcel produced.
     */
    public void readFromParcel(Parcel parcel){
        open_time = parcel.readString();
        close_image = parcel.readString();
        shop_name = parcel.readString();
        containerId = parcel.readInt();

    }


    public ShopOrderCloseModel() {
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.open_time);
        dest.writeString(this.close_image);
        dest.writeString(this.shop_name);
        dest.writeInt(this.containerId);
    }

    protected ShopOrderCloseModel(Parcel in) {
        this.open_time = in.readString();
        this.close_image = in.readString();
        this.shop_name = in.readString();
        this.containerId = in.readInt();
    }

    public int describeContents() {
        return 0;
    }



    public static final Creator<ShopOrderCloseModel> CREATOR = new Creator<ShopOrderCloseModel>() {
        @Override
        public ShopOrderCloseModel createFromParcel(Parcel source) {
            return new ShopOrderCloseModel(source);
        }

        @Override
        public ShopOrderCloseModel[] newArray(int size) {
            return new ShopOrderCloseModel[size];
        }
    };
}
