/*
 * Parcelable contact record holding id, user id, name, phone and add time, all as strings.
 * writeToParcel and the protected Parcel constructor must handle the five fields in one shared
 * order. CREATOR builds instances and arrays when a Parcel is read.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsigneeModel implements Parcelable {
    
    public String consignee_id;
    public String user_id;
    public String consignee_name;
    public String consignee_tel;
    public String add_time;
    
    public static final Creator<ConsigneeModel> CREATOR = new Creator<ConsigneeModel>() {
        @Override
        public ConsigneeModel createFromParcel(Parcel in) {
            return new ConsigneeModel(in);
        }
        
        @Override
        public ConsigneeModel[] newArray(int size) {
            return new ConsigneeModel[size];
        }
    };
    
    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Fields go out as id, user id, name, phone, add time; the protected constructor must read in
     * this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consignee_id);
        dest.writeString(this.user_id);
        dest.writeString(this.consignee_name);
        dest.writeString(this.consignee_tel);
        dest.writeString(this.add_time);
    }
    
    public ConsigneeModel(){
    
    }
    
    /**
     * Reads the five strings back in the exact write order; swapping two reads would silently
     * exchange their values.
     */
    protected ConsigneeModel(Parcel in) {
        this.consignee_id = in.readString();
        this.user_id = in.readString();
        this.consignee_name = in.readString();
        this.consignee_tel = in.readString();
        this.add_time = in.readString();
    }
}
