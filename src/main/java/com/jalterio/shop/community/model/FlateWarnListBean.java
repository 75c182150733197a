/*
 * Holds one page of FlateWarnItem entries with paging counts. Each entry describes a reply by its
 * title, the title it answers, the replying user's name, id and image, and a page number.
 */
package com.jalterio.shop.community.model;

import java.util.List;

public class FlateWarnListBean {


    /**
     * totalCount : 1
     * pageSize : 20
     * pageNo : 1
     * pages : 1
     * pageCount : 1
     * result : [{"id":"1","articleId":"111","type":"1","status":"1","revertTitle":"内容标题","revertPageNo":"1","revertTargetTitle":"被评论内容标题","revertUserName":"评论用户名","revertUserId":"评论用户Id","revertImageUrl":"评论用户头像地址(不存在返回图片)","createTime":"时间戳","revertDate":"["1501225103362","1500684506000","1501205122265"]"}]
     */

    public int totalCount;
    public int pageSize;
    public int pageNo;
    public int pages;
    public int pageCount;
    public List<FlateWarnItem> result;

    /**
     * One entry; articleId points to the post it belongs to.
     */
    public class FlateWarnItem {
        /**
         * id : 1
         * articleId : 111
         * type : 1
         * status : 1
         * revertTitle : 内容标题
         * revertPageNo : 1
         * revertTargetTitle : 被评论内容标题
         * revertUserName : 评论用户名
         * revertUserId : 评论用户Id
         * revertImageUrl : 评论用户头像地址(不存在返回图片)
         * createTime : 时间戳
         * revertDate : ["1501225103362","1500684506000","1501205122265"]
         */

        public int id;
        public int articleId;
        /**
         * type and status are kept as text, the ids and page number as int, and the two times as
         * long.
         */
        public String type;
        public String status;
        public String revertTitle;
        public int revertPageNo;
        public String revertTargetTitle;
        public String revertUserName;
        public int revertUserId;
        public String revertImageUrl;
        public long createTime;
        public long revertDate;
    }

}
