/*
 * Pairs a fight_time String with the groupon rules, held as a list of strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.GroupOnModel;

import java.util.List;

public class FightTimeDataModel {

    public String fight_time;
    public List<String> groupon_rule;
}
