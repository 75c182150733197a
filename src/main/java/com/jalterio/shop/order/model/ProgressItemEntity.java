/*
 * Holds one progress step as three strings: status, detail text and check time.
 */
package com.jalterio.shop.order.model;

public class ProgressItemEntity {
    public String status;
    public String statusDetail;
    public String checkTime;

}
