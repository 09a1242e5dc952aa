/*
 * Describes one help entry in a bargain: user name, head image, amount, add time and a
 * self-bargain flag, all strings. It implements Android Parcelable so instances can travel in a
 * Bundle or Intent.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpBargainBean implements Parcelable {

    /**
     * amount : 1.36
     * add_time : 1519112970
     * is_self_bargain : 0
     */

    public String user_name;
    public String headimg;
    public String amount;
    public String add_time;
    public String is_self_bargain;

    public HelpBargainBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must equal the read order in the Parcel constructor; adding a field
        // means changing both in step.
        dest.writeString(this.user_name);
        dest.writeString(this.headimg);
        dest.writeString(this.amount);
        dest.writeString(this.add_time);
        dest.writeString(this.is_self_bargain);
    }

    protected HelpBargainBean(Parcel in) {
        this.user_name = in.readString();
        this.headimg = in.readString();
        this.amount = in.readString();
        this.add_time = in.readString();
        this.is_self_bargain = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<HelpBargainBean> CREATOR = new Creator<HelpBargainBean>() {
        @Override
        public HelpBargainBean createFromParcel(Parcel source) {
            return new HelpBargainBean(source);
        }

        @Override
        public HelpBargainBean[] newArray(int size) {
            return new HelpBargainBean[size];
        }
    };
}
