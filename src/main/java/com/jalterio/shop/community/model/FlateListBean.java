/*
 * Holds one page of a plate's post list: paging counts plus FlateListItemModel rows, each with its
 * own content blocks. CommunityListPresenter turns each row into a list item by parsing
 * contentType.
 */
package com.jalterio.shop.community.model;

import java.util.List;

public class FlateListBean {


    /**
     * totalCount : 381
     * pageSize : 20
     * pageNo : 1
     * pages : 20
     * pageCount : 20
     * result : [{"id":387,"browseCount":51,"revertCount":4,"createTime":1501224926601,"backTitle":"板块名称","contentType":"0","title":"1","userName":"用户名","userId":"用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","articleId":"内容Id","articleContents":[{"sort":0,"id":10,"content":"*****","type":"0","articleId":"*****","articleCommentId":"*****","title":"111"}]}]
     */

    public int totalCount;
    /**
     * In the sample, 381 posts at 20 per page give 20 pages, the last holding one post.
     */
    public int pageSize;
    public int pageNo;
    public int pages;
    public int pageCount;
    public List<FlateListItemModel> result;

    public class FlateListItemModel {
        /**
         * id : 387
         * browseCount : 51
         * revertCount : 4
         * createTime : 1501224926601
         * backTitle : 板块名称
         * contentType : 0
         * title : 1
         * userName : 用户名
         * userId : 用户Id
         * imageUrl : 头像地址(优先返回头像,没有头像返回图片地址)
         * articleId : 内容Id
         * articleContents : [{"sort":0,"id":10,"content":"*****","type":"0","articleId":"*****","articleCommentId":"*****","title":"111"}]
         */

        public int id;
        public int browseCount;
        public int revertCount;
        public long createTime;
        public String backTitle;
        /**
         * Kept as text but parsed with Integer.parseInt by CommunityListPresenter, so it must hold
         * a decimal integer; 0 to 3 select text, picture, voice or video rows, and other numbers
         * give view type -1.
         */
        public String contentType;
        public String title;
        public String userName;
        public int userId;
        public String imageUrl;
        public int articleId;
        public List<FlateListItemModelItem> articleContents;

        /**
         * One content block of a row, with its sort value, type as text, content, title and owning
         * ids.
         */
        public class FlateListItemModelItem {
            /**
             * sort : 0
             * id : 10
             * content : *****
             * type : 0
             * articleId : *****
             * articleCommentId : *****
             * title : 111
             */

            public int sort;
            public int id;
            public String content;
            public String type;
            public int articleId;
            public int articleCommentId;
            public String title;
        }
    }

}
