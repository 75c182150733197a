package com.jalterio.shop.community.model;

import java.io.Serializable;

public class CommunityPlateItemEntity implements Serializable {


    /**
     * plateimg : ceshi
     * plateurl : ceshi
     * platename : ceshi
     * plateid : 8
     */

    public String plateimg;
    public String plateurl;
    public String platename;
    /**
     * Plate identifier, held as an int.
     */
    public int plateid;


}
