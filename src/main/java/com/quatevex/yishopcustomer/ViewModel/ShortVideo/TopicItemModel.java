/*
 * Serializable topic entry with a name, a url and a noTopic flag, all set through the constructor.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

import java.io.Serializable;

public class TopicItemModel implements Serializable {
    public String name;
    public String url;
    public boolean noTopic = false;

    public TopicItemModel(String name, String url,boolean noTopic) {
        this.name = name;
        this.url = url;
        this.noTopic = noTopic;
    }
}
