/*
 * One description segment with a name, a type, an id and an is_tag flag. The empty constructor
 * leaves every field at its default.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

public class UploadVideoDesp {
    public String name;
    public String type;
    public String id;//话题,品牌id
    public boolean is_tag;

    public UploadVideoDesp() {
    }

    public UploadVideoDesp(String name, String type, String id, boolean is_tag) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.is_tag = is_tag;
    }
}
