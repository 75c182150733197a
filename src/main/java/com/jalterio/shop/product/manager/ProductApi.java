/*
 * Declares the product, favourite, address, order and payment HTTP endpoints as a Retrofit
 * interface, with each method returning an RxJava Observable. Path placeholders are filled from
 * @Path arguments, GET queries come from @QueryMap maps, and POST bodies come from @Body maps of
 * string keys and values. Most responses are wrapped in HttpResponse, which ProductManager unwraps
 * with HttpResultFunc. The two payment calls declare Object and PayBillEntity directly, and
 * ProductManager passes those on unwrapped.
 */
package com.jalterio.shop.product.manager;

import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.model.ProductEntity;
import com.jalterio.shop.product.model.ConfirmOrderListNewResultEntity;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.FavoriteResultEntity;
import com.jalterio.shop.product.model.FirstAddressEntity;
import com.jalterio.shop.product.model.PayAmountEntity;
import com.jalterio.shop.product.model.PayBillEntity;
import com.jalterio.shop.product.model.ProductCommentListResultEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * ProductManager obtains an implementation through BenRequestUtil.build(ProductApi.class). With
 * Retrofit's RxJava adapter a request is sent only when its Observable is subscribed, which
 * toSubscribe does.
 */
public interface ProductApi {
    /**
     * 获取商品信息
     *
     * @param pid pid
     * @return json
     */
    @GET("product/{pid}")
    Observable<HttpResponse<List<ProductEntity>>> getProductDetailInfo(@Path("pid") String pid);

    /**
     * 按 productSkuId 获取商品详情
     */
    @GET("product/detail")
    Observable<HttpResponse<ProductDetailEntity>> getProductSkuInfo(@QueryMap Map<String, String> params);

    /**
     * Paged comment list; ProductManager fills productId, pageNo and pageSize.
     */
    @GET("assessment/list")
    Observable<HttpResponse<ProductCommentListResultEntity>> getProductCommentList(@QueryMap Map<String,
            String> params);

    /**
     * 检测是否收藏
     *
     * @param params productSkuId, type
     */
    @GET("collect/checkIfCollect")
    Observable<HttpResponse<FavoriteResultEntity>> getProductIsFavorite(@QueryMap Map<String, String> params);

    /**
     * @param params id, isDelete
     */
    @POST("collect/edit")
    Observable<HttpResponse<FavoriteResultEntity>> postCancelFavoriteItem(@Body Map<String, String> params);

    /**
     * Uses the same product/{...} path template as getProductDetailInfo, differing only in the
     * element type the response is parsed into.
     */
    @GET("product/{skuId}")
    Observable<HttpResponse<List<ProductSkuEntity>>> getProductSkuList(@Path("skuId") String skuId);

    /**
     * 获取该用户的默认地址
     *
     * @param params isDefault
     * @return result
     */
    @GET("userAddress/getDefault")
    Observable<HttpResponse<AddressEntity>> getDefaultAddress(@QueryMap Map<String, String> params);

    /**
     * The query keys come entirely from the caller of ProductManager.getSelectAddress.
     */
    @GET("userAddress/get")
    Observable<HttpResponse<AddressEntity>> getSelectAddress(@QueryMap Map<String, String> params);

    /**
     * ProductManager asks for page 1 with a page size of 1, so only the first address is
     * requested.
     */
    @GET("userAddress/list")
    Observable<HttpResponse<FirstAddressEntity>> getFirstAddress(@QueryMap Map<String, String> params);

    /**
     * 追加浏览历史
     */
    Observable<HttpResponse<FootPrintResultEntity>> postAddFootPrint(@Body Map<String, String> params);

    /**
     * 追加拼团订单
     */
    @POST("order/groupForIOS")
    Observable<HttpResponse<ConfirmOrderListResultEntity>> postAddGroupOrder(@Body Map<String, String>
                                                                                     params);

    /**
     * 追加普通订单
     *
     * @param params get skuIds and addressId
     * @return result
     */
    @POST("order/addForIOS")
    Observable<HttpResponse<ConfirmOrderListResultEntity>> postAddOrder(@Body Map<String, String> params);

    /**
     * 获取确认订单列表（新）
     */
    @POST("order/settlementForIOS")
    Observable<HttpResponse<ConfirmOrderListNewResultEntity>> getConfirmOrderList(@Body Map<String, String>
                                                                                          params);

    /**
     * 获取刚创建好的待支付订单的支付信息
     *
     * @param params dealId
     * @return json
     */
    @POST("order/getPayAmount")
    Observable<HttpResponse<PayAmountEntity>> getPayAmountInfo(@Body Map<String, String> params);

    /**
     * 调用服务器提供的支付宝生成支付订单的接口
     *
     * @param params map
     */
    @POST("pay/payit")
    Observable<Object> getAlipayPayBillInfo(@Body Map<String, String> params);

    /**
     * 调用服务器提供的微信支付接口
     *
     * @param params map
     */
    @POST("wxpayte/payitForAPP")
    Observable<PayBillEntity> getWechatPayBillInfo(@Body Map<String, String> params);


    /**
     * 获取商品相关文章列表
     */
    @POST("tractate/getTractateInfoByProductSkuId")
    Observable<HttpResponse<List<ArticleEntity>>> postGetProductRelativeArticleList(@Body Map<String, String>
                                                                                            params);


    /**
     * 定位仓商品列表
     */
    @GET("product/getListByWarehouseId")
    Observable<HttpResponse<ProductListEntity>> getProductsInSpecificStorage(@QueryMap Map<String, String> params);

}
