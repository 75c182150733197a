/*
 * Describes a community home search result: a paged block of matching posts and a plain list of
 * matching plates. Each post hit (SearchItem) carries its counters, author, plate name and a list
 * of SearchItemModel content blocks. All nested types are non-static inner classes, so each
 * instance is tied to an enclosing object.
 */
package com.jalterio.shop.community.model;

import java.util.List;

/**
 * 社区首页搜索model
 */
public class CommunityHomeSearchModel {

    /**
     * articleSearchInfos : {"totalCount":1,"pageSize":1,"pageNo":1,"pages":1,"pageCount":1,"result":[{"id":"******","browseCount":20,"createTime":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","backTitle":"版块名称","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","articleId":"内容Id","contentType":"帖子内容类型(对应registHolder block 的Type)","articleContents":[{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":2,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":0,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":3,"title":"好像大部分不喜欢","content":"*****"}]}]}
     * plateSearchInfos : [{"plateId":"版块Id","name":"版块名称"}]
     */

    public ArticleSearchInfos articleSearchInfos;
    public List<PlateBean> plateSearchInfos;



    /**
     * Paging data for the post hits, with the hits of the current page held in result.
     */
    public class ArticleSearchInfos {

        public int totalCount;
        public int pageSize;
        public int pageNo;
        public int pages;
        public int pageCount;
        public List<SearchItem> result;
    }

    /**
     * One post hit, with view and reply counts, author, plate name and its content blocks in
     * articleContents.
     */
    public class SearchItem{
        /**
         * browseCount : 20
         * createTime : 时间戳
         * revertCount : 5
         * title : 内容标题
         * userName : 发帖人用户名
         * backTitle : 版块名称
         * userId : 发帖用户Id
         * imageUrl : 头像地址(优先返回头像,没有头像返回图片地址)
         * articleId : 内容Id
         * contentType : 帖子内容类型(对应registHolder block 的Type)
         * articleContents : [{"id":"****","articleId":3,"type":2,"title":"好像大部分不喜欢","content":"*****"}]
         */

        public int browseCount;
        public long createTime;
        public int revertCount;
        public String title;
        public String userName;
        public String backTitle;
        public int userId;
        public String imageUrl;
        public int articleId;
        public String contentType;
        public List<SearchItemModel> articleContents;


    }

    /**
     * One content block inside a hit; articleId ties it back to its post and type tells what kind
     * of block it is.
     */
    public class SearchItemModel{
        /**
         * id : ****
         * articleId : 3
         * type : 2
         * title : 好像大部分不喜欢
         * content : *****
         */

        public int id;
        public int articleId;
        public String type;
        public String title;
        public String content;
    }

    /**
     * A matching plate, reduced to its id and display name.
     */
    public class PlateBean {
        /**
         * plateId : 版块Id
         * name : 版块名称
         */

        public int plateId;
        public String name;
    }



}
