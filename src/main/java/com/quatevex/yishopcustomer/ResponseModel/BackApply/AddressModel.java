/*
 * Carries one delivery address, with coordinates and region text, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes each field in a fixed sequence, ending with
 * isSelected as one byte. The Parcel constructor reads the fields back in exactly that sequence,
 * so a field added, removed or moved in one must change the same way in the other. CREATOR is the
 * hook Android uses to rebuild instances.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址
 */

public class AddressModel implements Parcelable {
    public String address_id; //地址id
    public String address_name; //地址名称
    public String user_id;  //用户id
    public String consignee;  //收货人名字
    public String region_code; //地区编号
    public String address_lng; //地址经度
    public String address_lat; //地址纬度
    public String address_detail; //地址详细
    public String address_house; //门牌号
    public String zipcode; //邮编
    public String email;
    public String tel; //电话号码
    public String mobile; //联系方式
    public String is_default; //是否默认地址
    public String regionName; //地区名称
    public String region_code_format;
    public String region_names;
    public boolean isSelected;

    public AddressModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is not the declaration order: mobile, tel, email and zipcode appear
     * reversed. Only agreement with the read order matters. Null strings survive the round trip
     * through writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_id);
        dest.writeString(this.address_name);
        dest.writeString(this.user_id);
        dest.writeString(this.consignee);
        dest.writeString(this.region_code);
        dest.writeString(this.address_lng);
        dest.writeString(this.address_lat);
        dest.writeString(this.address_detail);
        dest.writeString(this.address_house);
        dest.writeString(this.mobile);
        dest.writeString(this.tel);
        dest.writeString(this.email);
        dest.writeString(this.zipcode);
        dest.writeString(this.regionName);
        dest.writeString(this.region_code_format);
        dest.writeString(this.region_names);
        dest.writeString(this.is_default);
        // Stores true as 1 and false as 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Android finds this field by its exact name CREATOR, so renaming it breaks unparcelling.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel source) {
            return new AddressModel(source);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Protected, so other code creates instances through CREATOR or the empty public constructor.
     * A read out of step with writeToParcel puts values into the wrong fields.
     */
    protected AddressModel(Parcel in) {
        this.address_id = in.readString();
        this.address_name = in.readString();
        this.user_id = in.readString();
        this.consignee = in.readString();
        this.region_code = in.readString();
        this.address_lng = in.readString();
        this.address_lat = in.readString();
        this.address_detail = in.readString();
        this.address_house = in.readString();
        this.mobile = in.readString();
        this.tel = in.readString();
        this.email = in.readString();
        this.zipcode = in.readString();
        this.regionName = in.readString();
        this.region_code_format = in.readString();
        this.region_names = in.readString();
        this.is_default = in.readString();
        this.isSelected = in.readByte() != 0;
    }
}
