/*
 * Response for the sign-in page: SignInData holds streak and total counts, rules, a time range,
 * styling, the cycle-day list, the day's award and share data. GiftData and SchemeData are further
 * nested types declared alongside it.
 */
package com.quatevex.yishopcustomer.ResponseModel.User;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 签到
 */

public class SignInModel {

    public int code;
    public String message;
    public SignInData data;

    public static class SignInData {

        /**
         * A String, while addup_sign_in is an int, so the two day counts are read differently.
         */
        public String continue_sign_in;// 连续签到的天数
        public List<String> sign_in_rule;
        public boolean today_is_sign_in;
        public String start_time;
        public String end_time;

        public boolean is_push_message;
        public String js_date;
        public String sign_in_back_pic;
        public String sign_in_back_color;

        public String sign_in_title;
        public int addup_sign_in;// 累计签到天数
        public String show_cycle_days;
        /**
         * LinkedHashMap keeps insertion order, so the cycle days iterate in the order they were
         * added.
         */
        public LinkedHashMap<String, String> cycle_days_list;// 连续签到天数的列表
        public DayAwardBean day_award;
        public ShareData seo;
        public int auto_signin;
    }

    public static class ShareData{
        public String share_title;
        public String share_desc;
        public String share_link;
        public String share_img;
    }

    public static class DayAwardBean {
        public String bouns;
        public String points;
    }

    public static class GiftData {
        public String addupDays;
        public String pointNum;
        public String bonus;
        public String points;
        public boolean isReceived;
    }

    public static class SchemeData {
        public int m;
        public int y;
        public int d;
    }
}
