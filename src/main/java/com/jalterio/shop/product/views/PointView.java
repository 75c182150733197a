/*
 * Declares an empty class with no fields or methods.
 */
package com.jalterio.shop.product.views;

public class PointView {
}
