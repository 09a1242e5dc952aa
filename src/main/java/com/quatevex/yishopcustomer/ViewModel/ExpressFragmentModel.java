package com.quatevex.yishopcustomer.ViewModel;

/**
 * One tab of the logistics page (one parcel of an order): its title and whether it is selected.
 */
public class ExpressFragmentModel {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
