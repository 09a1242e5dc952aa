/*
 * Carries two display switches, one for the license and one for the special aptitude, and moves
 * them across Android Parcels. writeToParcel and the Parcel constructor must keep the same order.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfoImageModel implements  Parcelable {
    public int  show_license = 0 ;//0 不显示   1显示
    public int show_special_aptitude = 0 ;//0 不显示   1显示

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two ints back in this exact order, so reordering
        // either side swaps the two switches.
        dest.writeInt(this.show_license);
        dest.writeInt(this.show_special_aptitude);
    }

    public ShopInfoImageModel() {
    }

    protected ShopInfoImageModel(Parcel in) {
        this.show_license = in.readInt();
        this.show_special_aptitude = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel through the protected
     * constructor.
     */
    public static final Creator<ShopInfoImageModel> CREATOR = new Creator<ShopInfoImageModel>() {
        @Override
        public ShopInfoImageModel createFromParcel(Parcel source) {
            return new ShopInfoImageModel(source);
        }

        @Override
        public ShopInfoImageModel[] newArray(int size) {
            return new ShopInfoImageModel[size];
        }
    };
}
