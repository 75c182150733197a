/*
 * Serializable product review record that links a review to its order, deal, order item, user,
 * product and SKU. It also holds filtered and original review texts, photos, reviewer display
 * data, reply and approval state, and optional nested SKU and product objects.
 */
package com.jalterio.shop.product.model;

import com.jalterio.shop.mine.model.ProductEntity;

import java.io.Serializable;
import java.util.List;

public class ProductCommentEntity implements Serializable {
    public int id;
    public long createTime;
    public long updateTime;
    public int isDelete;
    public int orderId;
    public String orderNo;
    public int dealId;
    public String dealCode;
    public int orderItemId;
    public int userId;
    public int productId;
    public int productSkuId;
    public int anoymous;
    //1 初始的差评 2晒图差评 3追加差评 4净化好评
    public int assessmentType; //评价类型
    public int assessmentInfoPackageId;
    /**
     * Fields with suffix 1 and 2 come in parallel pairs for content and time; the filtered times
     * are longs while the original times are strings.
     */
    public String filteredAssessmentContent1;
    public String filteredAssessmentContent2;
    public long filteredAssessmentTime1;
    public long filteredAssessmentTime2;
    public String originalAssessmentContent1;
    public String originalAssessmentContent2;
    public String photos;
    public String originalAssessmentTime1;
    public String OriginalAssessmentTime2;
    public String nickeName;
    public String userImg;
    public String userImgUrl;
    public String userName;
    public int type;
    public int addPoint;
    public int assessmentUserType;
    public int replyUserId;
    public String remark;
    public long replyTime;
    public String version;
    /**
     * prohibit goes with prohibitTime, and the approve fields go with approveStatus below.
     */
    public int prohibit;
    public long prohibitTime;
    public int approveUserId;
    public String approveUserName;
    public String approveReply;
    public long approveTime;
    public int approveStatus; //0未审评 1通过 2不通过 申述驳回3 申述不通过4
    public int sortNum;
    public int isEssence;
    public int isActive;

    public List<String> photoList;
    public ProductSkuEntity productSku;
    public  ProductEntity product;

}
