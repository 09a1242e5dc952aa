/*
 * Holds a menu entry's name and icon strings behind getters and setters.
 */
package com.quatevex.yishopcustomer.ViewModel;

public class MenuModel {
    //图片
    private String mIcon;
    //名称
    private String mName;

    /**
     * The name comes first and the icon second, the opposite of the field declaration order.
     */
    public MenuModel(String name, String icon) {
        mName = name;
        mIcon = icon;
    }

    public String getIcon() {
        return mIcon;
    }

    public String getName() {
        return mName;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public void setName(String name) {
        mName = name;
    }
}
