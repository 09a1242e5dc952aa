package com.quatevex.yishopcustomer.View.stepview;

/**
 * One step of a HorizontalStepView. state: 1 已完成，0 当前，-1 未完成.
 */
public class StepItem {

    public String title;
    public int state;

    public StepItem(String title, int state) {
        this.title = title;
        this.state = state;
    }
}
