/*
 * Describes one labelled row of shop information, with a name, a value, an icon and an action
 * type, and passes it through an Android Parcel. The fields are written as two strings and then
 * two ints, and the Parcel constructor reads them back in that same order.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class  ShopInfoTextModel implements Parcelable {
    public String name ;
    public String value ;
    public int icon ;
    public int type = -1 ; //  -1 普通文本状态  0  复制状态  1 拨打电话  2  跳转到所在地(地图)   3  跳转网页  4   食品经营许可证 5   特殊资质证照


    public ShopInfoTextModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeInt(this.icon);
        dest.writeInt(this.type);
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A missing or reordered read would
     * shift values into the wrong fields, for example putting the icon int into type.
     */
    protected ShopInfoTextModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.icon = in.readInt();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopInfoTextModel> CREATOR = new Creator<ShopInfoTextModel>() {
        @Override
        public ShopInfoTextModel createFromParcel(Parcel source) {
            return new ShopInfoTextModel(source);
        }

        @Override
        public ShopInfoTextModel[] newArray(int size) {
            return new ShopInfoTextModel[size];
        }
    };
}
