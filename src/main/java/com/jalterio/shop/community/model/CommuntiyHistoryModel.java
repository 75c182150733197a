package com.jalterio.shop.community.model;

import java.util.List;

/**
 * 社区发帖历史
 */
public class CommuntiyHistoryModel {


    /**
     * totalCount : 1
     * pageSize : 1
     * pageNo : 1
     * pages : 1
     * pageCount : 1
     * result : [{"id":"******","browseCount":20,"time":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","backTitle":"版块名称","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","articleId":"内容Id","contentType":"帖子内容类型(对应registHolder block 的Type)","articleContents":[{"id":"****","articleId":3,"type":2,"title":"好像大部分不喜欢","content":"*****"}]}]
     */

    public int totalCount;
    /**
     * Paging fields: pageNo is the page returned and pages is the page count.
     */
    public int pageSize;
    public int pageNo;
    public int pages;
    public int pageCount;
    public List<HistoryItemModel> result;


    /**
     * Non-static inner class. One entry in the user's post history.
     */
    public class HistoryItemModel {
        /**
         * id : ******
         * browseCount : 20
         * time : 时间戳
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
        public int id;
        public int browseCount;
        /**
         * long for millisecond timestamps, which would overflow an int.
         */
        public long time;
        public int revertCount;
        public String title;
        public String userName;
        public String backTitle;
        public int userId;
        public String imageUrl;
        public int articleId;
        /**
         * Must be a decimal integer string. CommunityHistoryPresenter passes it to
         * Integer.parseInt, so null or non-digit text throws there. Values 0, 1, 2 and 3 become
         * item types 4, 5, 6 and 3.
         */
        public String contentType;
        public List<HisotryItemContent> articleContents;

        /**
         * Nested one level deeper, so an instance needs an enclosing HistoryItemModel.
         */
        public class HisotryItemContent {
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
    }


}
