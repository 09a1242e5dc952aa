package com.quatevex.yishopcustomer.ResponseModel.Region;

import java.util.List;

/**
 * Reply of the region list: the regions under one parent (the provinces under none).
 */
public class RegionListModel {
    public List<RegionModel> data;

    public static class RegionModel {
        public String region_code;
        public String region_name;
        /**
         * "1" when the region has regions under it.
         */
        public String has_child;
    }
}
