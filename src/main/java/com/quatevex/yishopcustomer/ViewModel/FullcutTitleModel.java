/*
 * Holds act_id, tag_content and a msg_list of strings, all null until assigned.
 */
package com.quatevex.yishopcustomer.ViewModel;

import java.util.ArrayList;

public class FullcutTitleModel {
    public String act_id;
    public String tag_content;
    public ArrayList<String> msg_list; //所有文案内容
}
