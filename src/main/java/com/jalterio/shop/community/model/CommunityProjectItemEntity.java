package com.jalterio.shop.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 名称 描述：项目的条目
 */
public class CommunityProjectItemEntity implements Serializable {


    /**
     * id : 2
     * backtitle : 板块名称
     * userId : 1
     * articleId : 7
     * createDate : 1501220198117
     * creator : null
     * type : 1
     * title : 这是啥意思哦哦哦哦喔伊士顿品牌
     */

    public int id;
    public String backtitle;
    public int userId;
    public int articleId;
    /**
     * long is required, because the sample value 1501220198117 exceeds the int limit of
     * 2147483647.
     */
    public long createDate;
    public String creator;
    public int type; // 只能用来判断图片内容和文字内容。
    public String title;
    public String img;
    public String description;
    public String url;
    public List<String> imgs;

    public String photo; //用户头像地址
    public String video; //类型为视频时有效，视频地址
    public int showType;//记录戳一戳播放的位置id

    public int subjectId; //主题Id


    // recyclerView相关参数
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_TEXT = 0; // 纯文本
    /**
     * The presenters switch on 0 to 3 as content types and map them to different list item
     * numbers. For example, PIC (1) becomes item type 5.
     */
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_PIC = 1; // 单张图片
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VOICE = 2; // 语音
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO = 3; // 视频
    public static final int COMMUNITY_ADAPTER_VIEW_TYPE_SUBJECT = 4; // 新版主题cell


}
