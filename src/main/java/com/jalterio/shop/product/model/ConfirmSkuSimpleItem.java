/*
 * Serializable pair of SKU id and quantity that the presenters use to describe what is being
 * ordered.
 */
package com.jalterio.shop.product.model;

import java.io.Serializable;

public class ConfirmSkuSimpleItem implements Serializable{
    private static final long serialVersionUID = 1;
    public int productSkuId;
    public int num;
}
