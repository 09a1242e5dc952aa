/*
 * Holds nine string fields describing a service guarantee and implements Android Parcelable so
 * instances can be written to and rebuilt from a Parcel. writeToParcel writes every field in
 * declaration order. The protected constructor reads them back in that same order, and CREATOR
 * calls that constructor.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractModel implements Parcelable {
    public String shop_id;
    public String contract_id;//	是	string	服务保障ID
    public String contract_name;//	是	string	服务保障名称
    public String contract_fee;//	是	string	服务保障价格
    public String contract_image;  //是	string	服务保障图标
    public String contract_type;   //是	string	服务保障类型(1.全场服务,2.商品服务)
    public String contract_desc;   //是	string	服务保障描述
    public String is_open;         //	是	string	服务保障是否启用
    public String contract_sort;   //是	string	服务保障排序

    /**
     * The no-arg constructor leaves every field null. writeString and readString carry null
     * through, so a partly filled instance survives a round trip.
     */
    public ContractModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a field needs the same change in the Parcel constructor.
        // A mismatch shifts every later value into the wrong field.
        dest.writeString(this.shop_id);
        dest.writeString(this.contract_id);
        dest.writeString(this.contract_name);
        dest.writeString(this.contract_fee);
        dest.writeString(this.contract_image);
        dest.writeString(this.contract_type);
        dest.writeString(this.contract_desc);
        dest.writeString(this.is_open);
        dest.writeString(this.contract_sort);
    }

    protected ContractModel(Parcel in) {
        this.shop_id = in.readString();
        this.contract_id = in.readString();
        this.contract_name = in.readString();
        this.contract_fee = in.readString();
        this.contract_image = in.readString();
        this.contract_type = in.readString();
        this.contract_desc = in.readString();
        this.is_open = in.readString();
        this.contract_sort = in.readString();
    }

    /**
     * newArray only allocates an array of nulls of the requested size. createFromParcel does the
     * actual reading.
     */
    public static final Creator<ContractModel> CREATOR = new Creator<ContractModel>() {
        @Override
        public ContractModel createFromParcel(Parcel source) {
            return new ContractModel(source);
        }

        @Override
        public ContractModel[] newArray(int size) {
            return new ContractModel[size];
        }
    };
}
