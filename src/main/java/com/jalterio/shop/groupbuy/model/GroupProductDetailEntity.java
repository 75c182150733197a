package com.jalterio.shop.groupbuy.model;

import com.jalterio.shop.product.model.ProductSkuEntity;

import java.io.Serializable;

public class GroupProductDetailEntity implements Serializable {
    /**
     *   "groupId": 2,
     "title": "蕉嘉 草莓狂想 135ml×8瓶",
     "recommendOne": "生乳制成",
     "recommendTwo": "无添加",
     "recommendThree": "7年猜想",
     "description": "草莓狂想 135ml×8瓶",
     "num": 5,
     "price": 48,
     "salesQuantity": 10,
     "inventory": 270,
     "startTime": 1501521277000,
     "endTime": 1501521277000,
     "createTime": 1501521277000,
     "updateTume": 1501521277000,
     "id": 2,
     "isDelete": 1,
     "skudId": 2
     */

    private static final long serialVersionUID = 1L;

    public String imgUrl; // 商品图片路径
    public String title; // 商品名称
    public String recommendOne; // 特点
    public String recommendTwo; // 特点
    public String recommendThree; // 特点
    public String description; // 描述
    /**
     * num drives the group icon in GroupProductItemAdapter, which accepts only 2 to 10.
     */
    public int num; // 团体人数
    public float price; // 当前价格
    public int salesQuantity; //销售数量
    public int inventory; // 库存
    public long startTime; // 有效时间（起）
    public long endTime; // 有效时间（止）
    /**
     * Keep this spelling, because it matches the key in the sample response.
     */
    public long updateTume; // 更新时间
    /**
     * id is the value the list row passes to the detail screen.
     */
    public int id; // ID
    public long createTime; // 创建时间
    public int skudId; // 关联商品id
    public int isDelete; // 是否有效

    public ProductSkuEntity productSku; // 关联商品实体
}
