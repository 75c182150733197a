package com.jalterio.shop.community.model;

import java.util.List;

/**
 * 我的主题model
 */
public class MySubjectModel {

    /**
     * totalCount : 1
     * pageSize : 1
     * pageNo : 1
     * pages : 1
     * pageCount : 1
     * result : [{"id":"******","browseCount":20,"createTime":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","backTitle":"版块名称","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","articleId":"内容Id","contentType":"帖子内容类型(对应registHolder block 的Type)","articleContents":[{"id":"****","articleId":3,"type":2,"title":"好像大部分不喜欢","content":"*****"}]}]
     */

    public int totalCount;
    /**
     * Paging fields; pages is totalCount divided by pageSize, rounded up.
     */
    public int pageSize;
    public int pageNo;
    public int pages;
    public int pageCount;
    public List<MySubjctItemModel> result;

    /**
     * Non-static inner class. One entry in the user's own post list.
     */
    public class MySubjctItemModel {
        /**
         * id : ******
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

        public int id;
        public int browseCount;
        /**
         * long, because millisecond timestamps such as 1501224926601 overflow an int.
         */
        public long createTime;
        public int revertCount;
        public String title;
        public String userName;
        public String backTitle;
        public int userId;
        public String imageUrl;
        public int articleId;
        /**
         * Kept as String. Any code that maps it to an item type has to parse it, and null or
         * non-digit text fails that parse.
         */
        public String contentType;
        public List<MySubjectItemContent> articleContents;


        /**
         * Needs an enclosing MySubjctItemModel instance. type is a String here as well.
         */
        public class MySubjectItemContent {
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
