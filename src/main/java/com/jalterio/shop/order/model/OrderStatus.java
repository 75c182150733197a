/*
 * Declares no fields or methods, so it holds no status values.
 */
package com.jalterio.shop.order.model;

public class OrderStatus {

}
