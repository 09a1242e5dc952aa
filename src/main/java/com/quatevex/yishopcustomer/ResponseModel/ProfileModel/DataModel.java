/*
 * Profile payload combining context, user info, a birthday string and ID card sample image
 * strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.ProfileModel;

import com.quatevex.yishopcustomer.ResponseModel.ContextModel;

import java.util.ArrayList;

public class DataModel {
    public ContextModel context;
    public InfoModel info;
    public String edit_birthday;
    public ArrayList<String> idcard_demo_image;
}
