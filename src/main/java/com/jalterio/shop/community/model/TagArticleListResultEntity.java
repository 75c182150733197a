/*
 * Holds one page of posts listed under a tag: paging counts and FlateListItemModel rows with
 * content blocks. Its nested classes reuse the names of FlateListBean's nested classes but are
 * separate types with different fields; for example, rows here carry no articleId field.
 */
package com.jalterio.shop.community.model;

import java.util.List;

/**
 * 名称 描述：标签文章列表
 */
public class TagArticleListResultEntity {


    /**
     * totalCount : 523
     * pageSize : 20
     * pageNo : 1
     * pages : 27
     * pageCount : 27
     * result : [{"id":"内容Id","browseCount":20,"createTime":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","backTitle":"版块名称","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","contentType":"帖子内容类型(对应registHolder block 的Type)","articleContents":[{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":2,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":0,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":3,"title":"好像大部分不喜欢","content":"*****"}]}]
     */

    public int totalCount;
    /**
     * In the sample, 523 posts at 20 per page need 27 pages, the last holding 3.
     */
    public int pageSize;
    public int pageNo;
    public int pages;
    public int pageCount;
    public List<FlateListItemModel> result;

    /**
     * One post row: counters, author, plate name, contentType as text and its content blocks.
     */
    public class FlateListItemModel {
        /**
         * id : 内容Id
         * browseCount : 20
         * createTime : 时间戳
         * revertCount : 5
         * title : 内容标题
         * userName : 发帖人用户名
         * backTitle : 版块名称
         * userId : 发帖用户Id
         * imageUrl : 头像地址(优先返回头像,没有头像返回图片地址)
         * contentType : 帖子内容类型(对应registHolder block 的Type)
         * articleContents : [{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":2,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":0,"title":"好像大部分不喜欢","content":"*****"},{"id":"****","articleCommentId":7,"articleId":3,"sort":0,"type":3,"title":"好像大部分不喜欢","content":"*****"}]
         */

        public int id;
        public int browseCount;
        public long createTime;
        public int revertCount;
        public String title;
        public String userName;
        public String backTitle;
        public int userId;
        public String imageUrl;
        public String contentType;
        public List<FlateListItemModelItem> articleContents;

        /**
         * One content block, with the comment and post ids it belongs to, a sort value, type as
         * text, title and content.
         */
        public class FlateListItemModelItem {
            /**
             * id : ****
             * articleCommentId : 7
             * articleId : 3
             * sort : 0
             * type : 2
             * title : 好像大部分不喜欢
             * content : *****
             */

            public int id;
            public int articleCommentId;
            public int articleId;
            public int sort;
            public String type;
            public String title;
            public String content;
        }
    }

}
