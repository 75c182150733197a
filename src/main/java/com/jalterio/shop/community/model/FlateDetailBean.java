/*
 * Carries a post's detail view in one object: the related products, the post itself with its
 * content blocks, and one page of replies. Replies reuse ArticleAndContent.ArticleContentsBean for
 * their own blocks, so post and reply content share one shape. Each reply can point at a quoted
 * item and a parent item through QuoteBean and ParentBean. Every nested class is a non-static
 * inner class marked Serializable, so each instance keeps a reference to its enclosing object, and
 * serializing it also writes that enclosing object.
 */
package com.jalterio.shop.community.model;

import java.io.Serializable;
import java.util.List;

public class FlateDetailBean implements Serializable {


    /**
     * products : null
     * articleAndContent : {"articleNo":"文章号","plateName":"板块名称","imageUrl":"头像地址","revertCount":4,"browseCount":51,"plateId":1,"title":"1","userName":"用户名","top":false,"userId":"用户Id","articleContents":[{"articleCommentId":7,"articleId":3,"sort":0,"id":10,"content":"*****"}],"createTime":1501224926601,"id":387,"essence":false,"type":"板块Id"}
     * revertList : {"totalCount":1,"pageSize":20,"pageNo":1,"pages":1,"pageCount":1,"result":[{"id":"评论Id","createTime":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","quote":{"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45},"parent":{"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45},"articleId":"内容Id","quoteArticle":"true(或者false)","contents":[{"sort":0,"id":10,"content":"*****","type":0}]}]}
     */

    public List<RelativeProduct> products;
    /**
     * The post being shown, with its top and essence flags, counts and content blocks.
     */
    public ArticleAndContent articleAndContent;
    /**
     * One page of replies to the post, with paging counts next to the list.
     */
    public RevertBean revertList;



    /**
     * A product linked to the post, identified by productId and productSkuId, with its name, spec
     * text, image string and unitPrice held as a float.
     */
    public class RelativeProduct implements Serializable {
        public int productSkuId;
        public String skuSpecification;
        public String imageUrls;
        public float unitPrice;
        public int productId;
        public String name;

    }

    /**
     * Paging wrapper for replies: totalCount, pageSize, pageNo, pages and pageCount describe the
     * page, and result holds its replies.
     */
    public class RevertBean implements Serializable {
        /**
         * totalCount : 1
         * pageSize : 20
         * pageNo : 1
         * pages : 1
         * pageCount : 1
         * result : [{"id":"评论Id","createTime":"时间戳","revertCount":5,"title":"内容标题","userName":"发帖人用户名","userId":"发帖用户Id","imageUrl":"头像地址(优先返回头像,没有头像返回图片地址)","quote":{"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45},"parent":{"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45},"articleId":"内容Id","quoteArticle":"true(或者false)","contents":[{"sort":0,"id":10,"content":"*****","type":0}]}]
         */

        public int totalCount;
        public int pageSize;
        public int pageNo;
        public int pages;
        public int pageCount;
        public List<RevertDetailBean> result;

        /**
         * One reply: author fields, its own revertCount, optional quote and parent summaries, and
         * content blocks typed as the post's ArticleContentsBean.
         */
        public class RevertDetailBean implements Serializable {
            /**
             * id : 评论Id
             * createTime : 时间戳
             * revertCount : 5
             * title : 内容标题
             * userName : 发帖人用户名
             * userId : 发帖用户Id
             * imageUrl : 头像地址(优先返回头像,没有头像返回图片地址)
             * quote : {"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45}
             * parent : {"id":"****","title":"内容标题","userId":"***","userName":"****","revertCount":45}
             * articleId : 内容Id
             * quoteArticle : true(或者false)
             * contents : [{"sort":0,"id":10,"content":"*****","type":0}]
             */

            public int id;
            public long createTime;
            public int revertCount;
            public String title;
            public String userName;
            public int userId;
            public String imageUrl;
            public QuoteBean quote;
            public ParentBean parent;
            public int articleId;
            public boolean quoteArticle;
            /**
             * Typed with the post's ArticleContentsBean, so reply blocks and post blocks carry the
             * same fields.
             */
            public List<ArticleAndContent.ArticleContentsBean> contents;

            /**
             * Summary of the quoted item: id, title, author and its reply count.
             */
            public class QuoteBean implements Serializable {
                /**
                 * id : ****
                 * title : 内容标题
                 * userId : ***
                 * userName : ****
                 * revertCount : 45
                 */

                public int id;
                public String title;
                public int userId;
                public String userName;
                public int revertCount;
            }

            /**
             * Summary of the parent item, with the same five fields as QuoteBean.
             */
            public class ParentBean implements Serializable {
                /**
                 * id : ****
                 * title : 内容标题
                 * userId : ***
                 * userName : ****
                 * revertCount : 45
                 */

                public int id;
                public String title;
                public int userId;
                public String userName;
                public int revertCount;
            }
        }
    }

    /**
     * The post itself: number, plate, author, counters, top and essence flags, creation time and
     * content blocks.
     */
    public class ArticleAndContent implements Serializable {
        /**
         * articleNo : 文章号
         * plateName : 板块名称
         * imageUrl : 头像地址
         * revertCount : 4
         * browseCount : 51
         * plateId : 1
         * title : 1
         * userName : 用户名
         * top : false
         * userId : 用户Id
         * articleContents : [{"articleCommentId":7,"articleId":3,"sort":0,"id":10,"content":"*****"}]
         * createTime : 1501224926601
         * id : 387
         * essence : false
         * type : 板块Id
         */

        public String articleNo;
        public String plateName;
        public String imageUrl;
        public int revertCount;
        public int browseCount;
        public int plateId;
        public String title;
        public String userName;
        public boolean top;
        public int userId;
        public long createTime;
        public int id;
        public boolean essence;
        public String type;
        public List<ArticleContentsBean> articleContents;

        /**
         * One content block with its ids, sort value, type as text, content and title.
         */
        public class ArticleContentsBean implements Serializable {
            /**
             * articleCommentId : 7
             * articleId : 3
             * sort : 0
             * id : 10
             * content : *****
             * type : 0
             */

            public int articleCommentId;
            public int articleId;
            public int sort;
            public int id;
            public String content;
            public String type;
            public String title;
        }
    }
}
