/*
 * Wraps a topic's TopicTemplateModel under a single data field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Topic;

/**
 * 专题DataModel
 */
public class DataModel {
    public TopicTemplateModel data;
}
