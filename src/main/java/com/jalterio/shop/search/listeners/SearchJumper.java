/*
 * Navigation callbacks: open results for a keyword, or open the condition page.
 */
package com.jalterio.shop.search.listeners;

public interface SearchJumper {

  void goToSearchResult(String keyword);
  void goToConditionPage();
}
