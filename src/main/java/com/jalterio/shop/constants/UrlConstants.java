/*
 * Holds the shop's API root, image host and H5 page addresses for a dev, test and release
 * environment, and picks one set at runtime. initUrls reads BuildConfig.ENV_VALUE and copies the
 * matching constants into the private mutable fields that the getters return. Only getBaseUrl runs
 * initUrls on demand. Every other getter returns an empty string until initUrls or getBaseUrl has
 * been called once, so that call must come first.
 */
package com.jalterio.shop.constants;

import android.text.TextUtils;

import com.jalterio.shop.base.BuildConfig;

public class UrlConstants {

    public static final String ACCEPT_VERSION_1_0_0 = "1.0.0";

    /**
     * Release API root, used by initUrls for ENV_VALUE 3 and for any value outside 1 to 3.
     */
    private static String BaseUrl = "http://m.shop.example/api/h5/";

    /**
     * Test API root, used only for ENV_VALUE 2.
     */
    private static String BaseUrl_TEST = "http://mt.shop.example/api/h5/";

    /**
     * Dev API root, used only for ENV_VALUE 1.
     */
    private static String BaseUrl_DEV = "http://md.shop.example/api/h5/";

    /**
     * Release image host. There is no dev image host, so ENV_VALUE 1 uses the test image host
     * below.
     */
    private static String ImageHost = "http://img.shop.example/";

    private static String ImageHost_TEST = "http://imgtest.shop.example/";

    /**
     * 产品详情
     */
    private static final String PRODUCT_DESC_URL_PATH_TEST = "http://mt.shop.example/#/product/description/";
    private static final String PRODUCT_DESC_URL_PATH_RELEASE = "http://m.shop.example/#/product/description/";
    private static final String PRODUCT_DESC_URL_PATH_DEV = "http://md.shop.example/#/product/description/";

    /**
     * Active addresses start empty and are filled only by initUrls. The getters hand them out
     * unchanged, so an early read gives an empty string.
     */
    private static String BASE_URL = "";
    private static String IMAGE_HOST_URL = "";
    private static String PRODUCT_DETAIL_URL = "";
    private static String PRODUCT_SPEC_URL = "";
    private static String REGISTER_CONTRACT_URL = "";
    private static String PRODUCT_GROUP_PRODUCT_DETAIL_URL = "";
    private static String PRODUCT_GROUP_ACTIVITY_DETAIL_URL = "";
    private static String PRODUCT_PRODUCT_H5_DETAIL_URL = "";
    private static String PRODUCT_INTRODUCE_HOST_URL = "";
    /**
     * Also serves as the "initialised" flag in getBaseUrl. Every branch of initUrls sets it to a
     * non-empty address, so an empty value means initUrls has not run yet.
     */
    private static String PRODUCT_LOGISTICS_URL = "";
    private static String COMMUNITY_HOST = "";
    private static String SharePicUrl = "";
    private static String WeiXinSharePicUrl = "";
    private static String WeiBoSharePicUrl = "";

    /**
     * 产品规格
     */
    private static final String PRODUCT_SPEC_URL_PATH_TEST = "http://mt.shop.example/#/product/standard/";
    private static final String PRODUCT_SPEC_URL_PATH_RELEASE = "http://m.shop.example/#/product/standard/";
    private static final String PRODUCT_SPEC_URL_PATH_DEV = "http://md.shop.example/#/product/standard/";

    /**
     * 用户协议
     */
    private static final String USER_CONTRACT_URL_TEST = "http://mt.shop.example/#/loginRegister/";
    private static final String USER_CONTRACT_URL_RELEASE = "http://m.shop.example/#/loginRegister/";
    private static final String USER_CONTRACT_URL_DEV = "http://md.shop.example/#/loginRegister/";

    /**
     * 拼团H5产品分享地址
     */
    private static final String SHARE_GROUP_PRODUCT_H5_DETAIL_URL_TEST = "http://mt.shop.example/#/group/detail/";
    private static final String SHARE_GROUP_PRODUCT_H5_DETAIL_URL_RELEASE = "http://m.shop.example/#/group/detail/";
    private static final String SHARE_GROUP_PRODUCT_H5_DETAIL_URL_DEV = "http://md.shop.example/#/group/detail/";

    /**
     * 拼团H5活动详情分享地址
     */
    private static final String SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_TEST = "http://mt.shop.example/#/group/progress/";
    private static final String SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_RELEASE = "http://m.shop.example/#/group/progress/";
    private static final String SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_DEV = "http://md.shop.example/#/group/progress/";

    /**
     * H5产品详情分享地址
     */
    private static final String SHARE_PRODUCT_H5_DETAIL_URL_TEST = "http://mt.shop.example/#/product/detail/";
    private static final String SHARE_PRODUCT_H5_DETAIL_URL_RELEASE = "http://m.shop.example/#/product/detail/";
    private static final String SHARE_PRODUCT_H5_DETAIL_URL_DEV = "http://md.shop.example/#/product/detail/";

    /**
     * 拼团H5介绍页地址
     */
    private static final String GROUP_INTRODUCE_HOST_TEST = "http://mt.shop.example/#/";
    private static final String GROUP_INTRODUCE_HOST_RELEASE = "http://m.shop.example/#/";
    private static final String GROUP_INTRODUCE_HOST_DEV = "http://md.shop.example/#/";

    /**
     * 查看物流详情
     */
    private static final String LOGISTICS_DETAIL_TEST = "http://mt.shop.example/#/order/logisticsInfo?orderId=";
    private static final String LOGISTICS_DETAIL_RELEASE = "http://m.shop.example/#/order/logisticsInfo?orderId=";
    private static final String LOGISTICS_DETAIL_DEV = "http://md.shop.example/#/order/logisticsInfo?orderId=";

    /**
     * 社区帖子地址
     */
    private static final String COMMUNITY_HOST_TEST = "http://mt.shop.example/#/community/detailArticle?id=";
    private static final String COMMUNITY_HOST_RELEASE = "http://m.shop.example/#/community/detailArticle?id=";
    private static final String COMMUNITY_HOST_DEV = "http://md.shop.example/#/community/detailArticle?id=";

    public static String getSharePicUrl() {
        return SharePicUrl;
    }

    public static String getWeiXinSharePicUrl() {
        return WeiXinSharePicUrl;
    }

    public static String getWeiBoSharePicUrl() {
        return WeiBoSharePicUrl;
    }

    /**
     * Sets the active fields from ENV_VALUE: 1 selects dev pages with the test image host, 2
     * selects test and 3 selects release. Afterwards the shop.imageHost system property may
     * replace the image host. Calling it again gives the same result while ENV_VALUE and that
     * property stay the same.
     */
    public static void initUrls() {
        switch (BuildConfig.ENV_VALUE) {
            case 1:
                BASE_URL = BaseUrl_DEV;
                IMAGE_HOST_URL = ImageHost_TEST;
                PRODUCT_DETAIL_URL = PRODUCT_DESC_URL_PATH_DEV;
                PRODUCT_SPEC_URL = PRODUCT_SPEC_URL_PATH_DEV;
                REGISTER_CONTRACT_URL = USER_CONTRACT_URL_DEV;
                PRODUCT_GROUP_PRODUCT_DETAIL_URL = SHARE_GROUP_PRODUCT_H5_DETAIL_URL_DEV;
                PRODUCT_GROUP_ACTIVITY_DETAIL_URL = SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_DEV;
                PRODUCT_PRODUCT_H5_DETAIL_URL = SHARE_PRODUCT_H5_DETAIL_URL_DEV;
                PRODUCT_INTRODUCE_HOST_URL = GROUP_INTRODUCE_HOST_DEV;
                PRODUCT_LOGISTICS_URL = LOGISTICS_DETAIL_DEV;
                COMMUNITY_HOST = COMMUNITY_HOST_DEV;
                break;
            case 2:
                BASE_URL = BaseUrl_TEST;
                IMAGE_HOST_URL = ImageHost_TEST;
                PRODUCT_DETAIL_URL = PRODUCT_DESC_URL_PATH_TEST;
                PRODUCT_SPEC_URL = PRODUCT_SPEC_URL_PATH_TEST;
                REGISTER_CONTRACT_URL = USER_CONTRACT_URL_TEST;
                PRODUCT_GROUP_PRODUCT_DETAIL_URL = SHARE_GROUP_PRODUCT_H5_DETAIL_URL_TEST;
                PRODUCT_GROUP_ACTIVITY_DETAIL_URL = SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_TEST;
                PRODUCT_PRODUCT_H5_DETAIL_URL = SHARE_PRODUCT_H5_DETAIL_URL_TEST;
                PRODUCT_INTRODUCE_HOST_URL = GROUP_INTRODUCE_HOST_TEST;
                PRODUCT_LOGISTICS_URL = LOGISTICS_DETAIL_TEST;
                COMMUNITY_HOST = COMMUNITY_HOST_TEST;
                break;
            case 3:
                BASE_URL = BaseUrl;
                IMAGE_HOST_URL = ImageHost;
                PRODUCT_DETAIL_URL = PRODUCT_DESC_URL_PATH_RELEASE;
                PRODUCT_SPEC_URL = PRODUCT_SPEC_URL_PATH_RELEASE;
                REGISTER_CONTRACT_URL = USER_CONTRACT_URL_RELEASE;
                PRODUCT_GROUP_PRODUCT_DETAIL_URL = SHARE_GROUP_PRODUCT_H5_DETAIL_URL_RELEASE;
                PRODUCT_GROUP_ACTIVITY_DETAIL_URL = SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_RELEASE;
                PRODUCT_PRODUCT_H5_DETAIL_URL = SHARE_PRODUCT_H5_DETAIL_URL_RELEASE;
                PRODUCT_INTRODUCE_HOST_URL = GROUP_INTRODUCE_HOST_RELEASE;
                PRODUCT_LOGISTICS_URL = LOGISTICS_DETAIL_RELEASE;
                COMMUNITY_HOST = COMMUNITY_HOST_RELEASE;
                break;
            // Fallback for any ENV_VALUE other than 1, 2 or 3. It still sets every active field,
            // so the emptiness check in getBaseUrl passes after it runs.
            default:
                BASE_URL = BaseUrl;
                IMAGE_HOST_URL = ImageHost;
                PRODUCT_DETAIL_URL = PRODUCT_DESC_URL_PATH_DEV;
                PRODUCT_SPEC_URL = PRODUCT_SPEC_URL_PATH_DEV;
                REGISTER_CONTRACT_URL = USER_CONTRACT_URL_DEV;
                PRODUCT_GROUP_PRODUCT_DETAIL_URL = SHARE_GROUP_PRODUCT_H5_DETAIL_URL_DEV;
                PRODUCT_GROUP_ACTIVITY_DETAIL_URL = SHARE_GROUP_ACTIVITY_H5_DETAIL_URL_DEV;
                PRODUCT_PRODUCT_H5_DETAIL_URL = SHARE_PRODUCT_H5_DETAIL_URL_DEV;
                PRODUCT_INTRODUCE_HOST_URL = GROUP_INTRODUCE_HOST_DEV;
                PRODUCT_LOGISTICS_URL = LOGISTICS_DETAIL_DEV;
                COMMUNITY_HOST = COMMUNITY_HOST_DEV;
                break;
        }

        // A run on this machine points the image host at its own server (shop.imageHost).
        IMAGE_HOST_URL = System.getProperty("shop.imageHost", IMAGE_HOST_URL);
    }

    /**
     * The first call finds the logistics address empty and runs initUrls, so later calls skip it.
     * This getter is the only one that does this, so reading other addresses before it returns
     * empty strings unless initUrls was called directly.
     */
    public static String getBaseUrl() {
        if (TextUtils.isEmpty(PRODUCT_LOGISTICS_URL)) {
            initUrls();
        }
        return BASE_URL;
    }

    /**
     * Returns the image host initUrls chose, or the shop.imageHost property value if that was set.
     * It is empty before initialisation.
     */
    public static String getImageHost() {
        return IMAGE_HOST_URL;
    }

    public static String getProductDescriptionUrl() {
        return PRODUCT_DETAIL_URL;
    }

    public static String getProductSkuUrl() {
        return PRODUCT_SPEC_URL;
    }

    public static String getUserContractUrl() {
        return REGISTER_CONTRACT_URL;
    }

    /**
     * This getter and the share, introduce and activity getters below return prefixes that end in
     * a slash or in "#/", ready to have an id or path appended.
     */
    public static String getProductShareUrlHost() {
        return PRODUCT_PRODUCT_H5_DETAIL_URL;
    }

    public static String getGroupShareUrlHost() {
        return PRODUCT_GROUP_PRODUCT_DETAIL_URL;
    }

    public static String getGroupIntroduceHost() {
        return PRODUCT_INTRODUCE_HOST_URL;
    }

    public static String getGroupActivityUrlHost() {
        return PRODUCT_GROUP_ACTIVITY_DETAIL_URL;
    }

    public static String getLogisticsDetailUrl() {
        return PRODUCT_LOGISTICS_URL;
    }

    public static String getCommunityHost() {
        return COMMUNITY_HOST;
    }
}
