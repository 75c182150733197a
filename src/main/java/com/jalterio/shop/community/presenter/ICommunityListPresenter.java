package com.jalterio.shop.community.presenter;

/**
 * Flate lists take the list type (COMMUNITY_*_CARD) as a string; tag lists take an int id.
 */
public interface ICommunityListPresenter {
    void getFlateList(String flateId, String type);
    void getTagArticleList(int tagId);
    void getMoreArticleList(int tagId);
    void getMoreFlateList(String flateId,String type);
}
