package com.veltatix.plane.bean;

import java.util.List;

/**
 * One level of the region tree (province, city, district, area).
 */
public class RegionData {
    public List<RegionsBean> regions;

    public List<RegionsBean> getRegions() {
        return regions;
    }

    public static class RegionsBean {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
