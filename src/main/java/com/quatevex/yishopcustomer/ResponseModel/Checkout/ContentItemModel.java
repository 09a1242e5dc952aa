/*
 * Parcelable option entry with a name, a checked string, a value and an int position. The Parcel
 * layout writes the int first, then the three strings. The protected constructor reads them back
 * in that order, not in field declaration order.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentItemModel implements Parcelable {
    
    public String name;
    public String checked;
    public int contentPosition;
    public String value;
    
    public static final Creator<ContentItemModel> CREATOR = new Creator<ContentItemModel>() {
        @Override
        public ContentItemModel createFromParcel(Parcel in) {
            return new ContentItemModel(in);
        }
        
        @Override
        public ContentItemModel[] newArray(int size) {
            return new ContentItemModel[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // contentPosition is written before the strings, unlike its declaration position; the
        // reader must match this order.
        dest.writeInt(this.contentPosition);
        dest.writeString(this.name);
        dest.writeString(this.checked);
        dest.writeString(this.value);
    }
    
    public ContentItemModel(){
    
    }
    
    /**
     * Reads the int first, then name, checked, value, mirroring writeToParcel exactly.
     */
    protected ContentItemModel(Parcel in) {
        this.contentPosition = in.readInt();
        this.name = in.readString();
        this.checked = in.readString();
        this.value = in.readString();
    }
}
