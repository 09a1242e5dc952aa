/*
 * Article summary that can travel in a Parcel. writeToParcel writes the five strings and the
 * Parcel constructor reads them back in the same order. CREATOR uses that constructor to rebuild
 * items and arrays.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleItemModel implements Parcelable {
    public String title;
    public String add_time;
    public String article_id;
    public String article_thumb;
    public String click_number;

    public ArticleItemModel() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly; a new field has to go in at the
     * same position in both methods or every later field shifts.
     */
    protected ArticleItemModel(Parcel in) {
        title = in.readString();
        add_time = in.readString();
        article_id = in.readString();
        article_thumb = in.readString();
        click_number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(add_time);
        dest.writeString(article_id);
        dest.writeString(article_thumb);
        dest.writeString(click_number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ArticleItemModel> CREATOR = new Creator<ArticleItemModel>() {
        @Override
        public ArticleItemModel createFromParcel(Parcel in) {
            return new ArticleItemModel(in);
        }

        @Override
        public ArticleItemModel[] newArray(int size) {
            return new ArticleItemModel[size];
        }
    };
}
