/*
 * Parcelable invoice company holding a name and a taxpayer number. writeToParcel writes the name
 * and then the taxpayer. The protected constructor reads them in that same order.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceCompanyModel implements Parcelable {
    
    public String name;
    public String taxpayer;
    
    public static final Creator<InvoiceCompanyModel> CREATOR = new Creator<InvoiceCompanyModel>() {
        @Override
        public InvoiceCompanyModel createFromParcel(Parcel in) {
            return new InvoiceCompanyModel(in);
        }
        
        @Override
        public InvoiceCompanyModel[] newArray(int size) {
            return new InvoiceCompanyModel[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name is written before taxpayer; reversing either side would swap the two values.
        dest.writeString(this.name);
        dest.writeString(this.taxpayer);
    }
    
    public InvoiceCompanyModel() {
    }
    
    public InvoiceCompanyModel(String name, String taxpayer) {
        this.name = name;
        this.taxpayer = taxpayer;
    }
    
    /**
     * Reads name then taxpayer, matching the write order.
     */
    protected InvoiceCompanyModel(Parcel in) {
        this.name = in.readString();
        this.taxpayer = in.readString();
    }
}
