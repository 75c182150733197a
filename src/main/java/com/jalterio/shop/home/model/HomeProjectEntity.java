/*
 * Describes one home-page project entry. Its type says which content it carries, such as a video
 * link and cover for videos or the img list of captioned images. HomePresenter maps each of the
 * four type constants to its own adapter view type. Each entry also carries its products, creator,
 * creation time and a community article link.
 */
package com.jalterio.shop.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：项目集合类
 */
public class HomeProjectEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    //类型：1-项目文章；2-视频，3-项目图文，4-图文
    public static final int ENTITY_TYPE_PROJECT = 1;
    public static final int ENTITY_TYPE_PROJECT_VIDEO = 2;
    public static final int ENTITY_TYPE_PROJECT_PIC = 3;
    public static final int ENTITY_TYPE_PROJECT_TEXT = 4;
    /**
     * 接口参数
     */
    public String title;//标题
    public int type;//类型：1-项目文章；2-视频，3-项目图文，4-图文
    public String video;//视频链接
    public String photo;//视频封面图
    public String projectName;//项目名称
    public String projectImg;//项目图片
    public String projectTitleImg;//标题图片
    public List<ProductEntity> projectProductList;
    public String introduce;//描述
    public List<HomeProjectContentImageEntity> img;//图文类型的图片list，每张图都有介绍
    public String creator;
    public long createTime;
    public boolean isArticleURL;
    public int productSkuId;

    public String communityArticleURL;//社区文章
}
