/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.jalterio.shop.search.presenter;

public class IArticleSearchPresenter {
}
