/*
 * The shop home data: its page templates, as TemplateModel blocks.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopIndex;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;

import java.util.List;

public class DataModel {
    public List<TemplateModel> data_template;
}
