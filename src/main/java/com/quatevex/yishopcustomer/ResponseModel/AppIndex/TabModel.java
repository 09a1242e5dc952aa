/*
 * Plain container of tab labels, two style strings, a nested list of templates, and two int
 * indexes.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

public class TabModel {
    public List<String> tabNameList;
    public String style_tab_nav; //底部导航背景图
    public String style_tab_bgcolor; //背景颜色
    public List<List<TemplateModel>> tabPageData; //全部数据
    /**
     * Starts at index 0, the first tab.
     */
    public int selectdTab = 0; //选中的项目
    public int tabPosition;
}
