/*
 * Holds only the list of community messages and has no paging fields, so CommunityMessagePresenter
 * tracks the page number itself.
 */
package com.jalterio.shop.mine.model;

import java.util.List;

public class CommunityMessageListResultEntity {
    public List<CommunityMessageEntity> result;
}
