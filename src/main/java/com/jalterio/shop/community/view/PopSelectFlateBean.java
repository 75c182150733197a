/*
 * Holds one plate choice for the popup: its display name, its id and whether it is the selected
 * row.
 */
package com.jalterio.shop.community.view;

import java.io.Serializable;

public class PopSelectFlateBean implements Serializable {

    public String flateName;
    public int flateId;
    public boolean isSelected;
    public PopSelectFlateBean(String flateName, int flateId, boolean isSelected){

        this.flateName=flateName;
        this.flateId=flateId;
        this.isSelected=isSelected;

    }


}
