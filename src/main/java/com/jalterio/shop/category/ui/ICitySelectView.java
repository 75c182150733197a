/*
 * Callbacks that switch products and articles between empty and filled states.
 */
package com.jalterio.shop.category.ui;

public interface ICitySelectView {
  void noProductData();
  void noArticleList();
  void haveProductData();
  void haveArticleList();
  void upHomeTown();
}
