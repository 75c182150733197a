package com.jalterio.shop.community.presenter;

/**
 * Flate lists take page numbers as strings; tag lists take an int id.
 */
public interface ICommunityListPresenter {
    void getFlateList(String flateId, String pageNo);
    void getTagArticleList(int tagId);
    void getMoreArticleList(int tagId);
    void getMoreFlateList(String flateId,String pageNo);
}
