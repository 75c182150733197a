/*
 * Turns caller arguments into the string-to-string parameter maps the shop server expects and
 * starts the matching requests. Each method builds a ProductApi proxy through
 * BenRequestUtil.build, or a MineApi proxy when adding a favourite. It maps the HttpResponse
 * wrapper through HttpResultFunc to the payload type and hands the result to
 * BaseManager.toSubscribe with the caller's Subscriber, which receives the data or the error. The
 * three order methods share getSkuIdsAndNumString to encode the cart. The two payment methods skip
 * HttpResultFunc, so their subscribers get the response body as parsed.
 */
package com.jalterio.shop.product.manager;

import android.util.Log;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.mine.manager.MineApi;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.ProductEntity;
import com.jalterio.shop.product.model.ConfirmOrderListNewResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.model.FavoriteResultEntity;
import com.jalterio.shop.product.model.FirstAddressEntity;
import com.jalterio.shop.product.model.PayAmountEntity;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no fields of its own; each method builds and starts an independent request.
 */
public class ProductManager extends BaseManager {

    /**
     * 获取商品规格信息
     *
     * @param pid        pid
     * @param subscriber sub
     */
    public void getProductSpecificationInfo(String pid, Subscriber subscriber) {
        // pid goes into the URL path rather than into a query parameter.
        Observable observable = BenRequestUtil.build(ProductApi.class).getProductDetailInfo(pid)
                .map(new HttpResultFunc<List<ProductEntity>>());
        toSubscribe(observable, subscriber);
    }


    /**
     * 商品sku详细数据
     *
     * @param skuId      skuId
     * @param subscriber sub
     */
    public void getProductDetailInfoBySku(String skuId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("productSkuId", skuId);
        Observable observable = BenRequestUtil.build(ProductApi.class).getProductSkuInfo(params)
                .map(new HttpResultFunc<ProductDetailEntity>());

        toSubscribe(observable, subscriber);
    }

    /**
     * 获取该商品的评论列表数据
     *
     * @param pid        pid
     * @param pageNo     page
     * @param pageSize   pageSize
     * @param subscriber sub
     */
    public void getProductCommentList(int pid, int pageNo, int pageSize, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // The ints are converted with String.valueOf because ProductApi takes String-to-String
        // maps.
        params.put("productId", String.valueOf(pid));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(ProductApi.class).getProductCommentList(params)
                                              .map(new HttpResultFunc<ProductCommentListResultEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 是否收藏
     *
     * @param skuId      skuId
     * @param subscriber sub
     */
    public void checkIsFavorite(int skuId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("productSkuId", String.valueOf(skuId));
        // type is fixed at 1 for the favourite check, whereas addFavoriteItem lets the caller
        // choose it.
        params.put("type", "1");
        Observable observable = BenRequestUtil.build(ProductApi.class).getProductIsFavorite(params)
                .map(new HttpResultFunc<FavoriteResultEntity>());

        toSubscribe(observable, subscriber);
    }

    /**
     * 增加一个收藏
     *
     * @param skuId      skuId
     * @param subscriber sub
     */
    public void addFavoriteItem(int skuId, int type, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // The sku id is sent under the key collectId to MineApi's add-or-cancel endpoint, not to
        // ProductApi.
        params.put("collectId", String.valueOf(skuId));
        params.put("type", String.valueOf(type));
        Observable observable = BenRequestUtil.build(MineApi.class).postAddOrCancelFavorite(params)
                .map(new HttpResultFunc<FavoriteResultEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 删除特定id收藏
     *
     * @param collectId  collectId
     * @param subscriber sub
     */
    public void removeFavoriteItem(int collectId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // The value is sent as "id" together with isDelete=1, so it must be the id expected by
        // collect/edit.
        params.put("id", String.valueOf(collectId));
        // Every removal sends isDelete as 1 alongside the id.
        params.put("isDelete", "1");
        Observable observable = BenRequestUtil.build(ProductApi.class).postCancelFavoriteItem(params)
                .map(new HttpResultFunc<FavoriteResultEntity>());

        toSubscribe(observable, subscriber);
    }

    /**
     * 加载该商品的不同规格sku商品列表
     *
     * @param prodId     商品ID
     * @param subscriber sub
     */
    public void getRelativeProductList(String prodId, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(ProductApi.class).getProductSkuList(prodId)
                .map(new HttpResultFunc<List<ProductSkuEntity>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 结算获取收货地址
     *
     * @param subscriber sub
     */
    public void getDefaultAddress(Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // isDefault=1 is the only query parameter sent.
        params.put("isDefault", "1");
        Observable observable = BenRequestUtil.build(ProductApi.class).getDefaultAddress(params)
                .map(new BaseManager.HttpResultFunc<AddressEntity>());
        toSubscribe(observable, subscriber);
    }


    /**
     * 获取确认订单列表
     *
     * @param skuList    sku列表
     * @param subscriber sub
     */
    public void getConfirmOrderList(boolean isGroup, int addressId, List<ConfirmSkuSimpleItem> skuList,
                                    Subscriber subscriber) {
        // Encodes the cart before the map is built; see getSkuIdsAndNumString for the format.
        String skuIdSpecNumStr = getSkuIdsAndNumString(skuList);
        Log.e("最后生成的sku字符串为: ", skuIdSpecNumStr);
        Map<String, String> params = new HashMap<>();
        // Group checkout adds activityType=1 and hostDealId=0, the same pair addGroupOrder sends
        // when the order is placed.
        if (isGroup) {
            params.put("activityType", "1");
            params.put("hostDealId", "0");
        }
        // A zero or negative id leaves addressId out of the request entirely, whereas addOrder and
        // addGroupOrder always send it.
        if (addressId > 0) {
            params.put("addressId", String.valueOf(addressId));
        }

        // The same orderSource value of 3 is sent by all three order methods.
        params.put("orderSource", "3");
        params.put("skuIdsAndNum", skuIdSpecNumStr);
        Observable observable = BenRequestUtil.build(ProductApi.class).getConfirmOrderList(params)
                .map(new HttpResultFunc<ConfirmOrderListNewResultEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交普通订单
     *
     * @param addrId     收货地址
     * @param skuList    list sku
     * @param subscriber sub
     */
    public void addOrder(int addrId, List<ConfirmSkuSimpleItem> skuList, Subscriber subscriber) {
        String skuIdSpecNumStr = getSkuIdsAndNumString(skuList);
        Map<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(addrId));
        // hasInvoice is fixed at 1 for both normal and group orders.
        params.put("hasInvoice", String.valueOf(1));
        params.put("orderSource", String.valueOf(3));
        params.put("skuIdsAndNum", skuIdSpecNumStr);
        Observable observable = BenRequestUtil.build(ProductApi.class).postAddOrder(params)
                .map(new HttpResultFunc<ConfirmOrderListResultEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交拼团订单
     *
     * @param addrId     收货地址
     * @param skuList    list sku
     * @param subscriber sub
     */
    public void addGroupOrder(int addrId, List<ConfirmSkuSimpleItem> skuList, Subscriber subscriber) {
        String skuIdSpecNumStr = getSkuIdsAndNumString(skuList);
        Map<String, String> params = new HashMap<>();
        // Differs from addOrder only by these two fixed fields and by posting to
        // order/groupForIOS.
        params.put("activityType", "1");
        params.put("hostDealId", "0");
        params.put("addressId", String.valueOf(addrId));
        params.put("hasInvoice", String.valueOf(1));
        params.put("orderSource", String.valueOf(3));
        params.put("skuIdsAndNum", skuIdSpecNumStr);
        Observable observable = BenRequestUtil.build(ProductApi.class).postAddGroupOrder(params)
                .map(new HttpResultFunc<ConfirmOrderListResultEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取订单应付金额
     *
     * @param dealId     dealID
     * @param subscriber subscriber
     */
    public void getPayAmountInfo(int dealId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dealId", String.valueOf(dealId));
        Observable observable = BenRequestUtil.build(ProductApi.class).getPayAmountInfo(params)
                .map(new HttpResultFunc<PayAmountEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * 调服务器生成支付宝订单信息
     *
     * @param dealId     dealId
     * @param subscriber sub
     */
    public void getAlipayOrderInfo(int dealId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dealId", String.valueOf(dealId));
        params.put("gateWay", "alipay");
        params.put("payType", "1");
        params.put("String", "www");
        // No HttpResultFunc here, so the subscriber receives the Object the converter produced
        // rather than an unwrapped HttpResponse payload.
        Observable observable = BenRequestUtil.build(ProductApi.class).getAlipayPayBillInfo(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * 调服务器生成微信订单信息
     *
     * @param dealId     dealId
     * @param subscriber sub
     */
    public void getWechatPayBillInfo(int dealId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dealId", String.valueOf(dealId));
        // Also left unwrapped; the subscriber gets the PayBillEntity directly.
        Observable observable = BenRequestUtil.build(ProductApi.class).getWechatPayBillInfo(params);
        toSubscribe(observable, subscriber);
    }

    /**
     * Encodes each item as productSkuId:num and joins items with commas, adding none after the
     * last one. For items (101, 2) and (205, 1) the loop yields "101:2" and then "101:2,205:1". An
     * empty list gives an empty result, and a null list throws NullPointerException at size(), so
     * callers must pass a list.
     */
    public String getSkuIdsAndNumString(List<ConfirmSkuSimpleItem> skuList) {
        String result = "";
        for (int i = 0; i < skuList.size(); i++) {
            result += String.valueOf(skuList.get(i).productSkuId)
                    + ":" +
                    String.valueOf(skuList.get(i).num)
                    + (i == skuList.size() - 1 ? "" : ",");
        }
        return result;
    }

    /**
     * Requests page 1 with a page size of 1, asking for just the first address.
     */
    public void getFirstAddress(Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "1");
        params.put("pageSize", "1");
        Observable observable = BenRequestUtil.build(ProductApi.class).getFirstAddress(params)
                .map(new HttpResultFunc<FirstAddressEntity>());
        toSubscribe(observable, subscriber);
    }

    /**
     * params is forwarded unchanged, so the caller decides the query keys.
     */
    public void getSelectAddress(Map<String, String> params, Subscriber subscriber) {
        Observable observable = BenRequestUtil.build(ProductApi.class).getSelectAddress(params)
                .map(new HttpResultFunc<AddressEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getWareHouseProductList(String warehouseId, int pageNo, int pageSize, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // warehouseId is passed through as given, while the paging values are converted to
        // strings.
        params.put("warehouseId", warehouseId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(ProductApi.class).getProductsInSpecificStorage(params)
                .map(new HttpResultFunc<ProductListEntity>());
        toSubscribe(observable, subscriber);
    }

    public void getRelativeArticleList(String skuId, Subscriber subscriber) {
        Map<String, String> params = new HashMap<>();
        // Sends the sku id as productSkuId in a POST body, unlike the other sku lookups, which use
        // a query or a path.
        params.put("productSkuId", skuId);

        Observable observable = BenRequestUtil.build(ProductApi.class).postGetProductRelativeArticleList(params)
                .map(new HttpResultFunc<List<ArticleEntity>>());
        toSubscribe(observable, subscriber);
    }
}
