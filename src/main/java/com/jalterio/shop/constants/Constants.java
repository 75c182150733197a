/*
 * Gathers string values as public static final fields, with no methods. Several keys repeat their
 * field name exactly in upper case. Others are product category labels in Chinese, a preference
 * file name, and four BEN_ values whose text does not follow the field names.
 */
package com.jalterio.shop.constants;

public class Constants {

    public static final String DEVICE_UNIQUE_ID = "DEVICE_UNIQUE_ID";

    public static final String DISTINCT_PROPID = "DISTINCT_PROPID";

    public static final String TOWN_PROPID = "TOWN_PROPID";

    public static final String CITY_PROPID = "CITY_PROPID";

    public static final String PROVINCE_PROPID = "PROVINCE_PROPID";

    public static final String CAGEGORY_PRODUCT = "CAGEGORY_PRODUCT";
    /**
     * 产品种类 更改种类时 修改本字段
     */
    public static final String PRODUCT_FRUIT = "本地水果";
    public static final String PRODUCT_FLAVORING = "厨房调味";
    public static final String PRODUCT_DRINK = "酒水饮料";
    public static final String PRODUCT_PASTRY = "小吃点心";
    public static final String PRODUCT_TABLE = "餐桌食材";
    public static final String PRODUCT_ALL = "全部";

    /**
     * Unlike most keys above, the value is the short word "account" rather than the field name.
     */
    public static final String FILE_PREFERENCE_ACCOUNT = "account";

    public static final String COMMUNITY_ARGUMENTS_CONTENT="community_arguments_content";

    public static final String COMPLETE_FIRST_PAY_USER_ID_LIST="complete_first_pay_user_id_list";

    public static final String BEN_SHARESDK_APP_ID="YOUR_SHARESDK_APP_ID";

    public static final String BEN_WECHAT_APP_ID="YOUR_WECHAT_APP_ID";

    public static final String BEN_WECHAT_APP_SIGN="YOUR_WECHAT_APP_SIGN";

    public static final String BEN_WECHAT_PAY_KEY="YOUR_WECHAT_PAY_KEY";

}
