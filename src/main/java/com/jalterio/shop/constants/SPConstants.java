/*
 * Holds a single public static final String key whose value is the field name in lower case.
 */
package com.jalterio.shop.constants;

public class SPConstants {

    public static final String SP_CITY_SELECTED_ID = "sp_city_selected_id";

}
