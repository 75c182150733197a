/*
 * A hometown place with its ancestors nested inside it. The entity holds its City2 parent, and
 * City2 holds its Province3 parent, giving three levels in one object.
 */
package com.jalterio.shop.mine.model;

import java.io.Serializable;

public class HomeTownEntity implements Serializable {

    public int propId;
    public int parentId;
    public String name;
    public int level;
    public int type;
    public int status;
    public int isDelete;
    public City2 parent;

    /**
     * The middle level of the chain. Unlike the outer entity, it also carries an areaCode.
     */
    public static class City2 implements Serializable {

        public int propId;
        public int parentId;
        public String name;
        public String areaCode;
        public int level;
        public int type;
        public int status;
        public int isDelete;
        public Province3 parent;

        /**
         * The top level of the chain. It has no parent field, so the nesting stops here.
         */
        public static class Province3 implements Serializable {

            public int propId;
            public int parentId;
            public String name;
            public String areaCode;
            public int level;
            public int type;
            public int status;
            public int isDelete;
        }
    }
}
