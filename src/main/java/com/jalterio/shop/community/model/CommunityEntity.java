/*
 * Groups the community home page data as three lists: banners, plate entries and headline items.
 */
package com.jalterio.shop.community.model;

import java.io.Serializable;
import java.util.List;

public class CommunityEntity implements Serializable {


    public List<CommunityBannerEntity> bannerList;
    public List<CommunityPlateListEntity> plateList;
    public List<CommunityProjectItemEntity> headlineList;



}
