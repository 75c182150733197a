/*
 * A province, city and district tree wrapped in a response envelope that has a success flag, error
 * code, message and an int hasData.
 */
package com.jalterio.shop.mine.model;

import java.util.List;

/**
 * Description : 省市区
 */

public class PCDmodel {

    public boolean success;
    public String errCode;
    public String message;
    public int hasData;
    public List<ProvinceBean> data;

    /**
     * Top of the tree. Each province lists its cities in childrenPropList, and each city lists its
     * districts in the same way.
     */
    public static class ProvinceBean {

        public int propId;
        public int parentId;
        public String name;
        /**
         * Of the three levels in this tree, only provinces carry an areaCode.
         */
        public String areaCode;
        public int level;
        public int type;
        public int status;
        public int isDelete;
        public List<CityBean> childrenPropList;

        public static class CityBean {

            public int propId;
            public int parentId;
            public String name;
            public int level;
            public int type;
            public int status;
            public int isDelete;
            public List<DistinctBean> childrenPropList;

            /**
             * Leaf level. Districts have no childrenPropList, so the tree ends at three levels.
             */
            public static class DistinctBean {

                public int propId;
                public int parentId;
                public String name;
                public int level;
                public int type;
                public int status;
                public int isDelete;
            }
        }
    }
}
