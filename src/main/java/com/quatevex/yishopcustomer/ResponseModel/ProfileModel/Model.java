package com.quatevex.yishopcustomer.ResponseModel.ProfileModel;

/**
 * Reply of the profile page: the user's info and the real-name demo images.
 */
public class Model {
    public DataModel data;
}
