/*
 * Describes a topic page as an ordered list of template modules plus its title.
 */
package com.quatevex.yishopcustomer.ResponseModel.Topic;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;

import java.util.List;

public class TopicTemplateModel {

    /**
     * 模块列表，每个模块有各自的信息
     */
    public List<TemplateModel> template;
    /**
     * 当前专题的主题
     */
    public String title;
}
