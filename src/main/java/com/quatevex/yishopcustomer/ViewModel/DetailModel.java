package com.quatevex.yishopcustomer.ViewModel;

/**
 * One row of an account detail list: name, signed amount, type and time, all as display text.
 */
public class DetailModel {

    private String name;
    private String money;
    private String type;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
