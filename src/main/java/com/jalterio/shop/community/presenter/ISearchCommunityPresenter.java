/*
 * Home searches take query text, flate searches take a ready parameter map, and each has a
 * load-more partner.
 */
package com.jalterio.shop.community.presenter;

import java.util.Map;

public interface ISearchCommunityPresenter {
    void loadHomeData(String content);
    void loadHomeMoreData(String content);
    void loadFlateData(Map<String,String> params);
    void loadFlateMoreData(Map<String,String> params);
}
