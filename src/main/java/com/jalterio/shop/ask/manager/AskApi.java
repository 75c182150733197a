/*
 * Declares the HTTP endpoints of the question and reply feature as Retrofit methods. Each returns
 * an RxJava Observable of the server's HttpResponse wrapper around the typed payload. GET calls
 * take ids in the path and paging or lookup values as query parameters, while POST calls send
 * their map as the request body.
 */
package com.jalterio.shop.ask.manager;

import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.ask.model.QuestionListResultEntity;
import com.jalterio.shop.ask.model.QuestionOperationResultEntity;
import com.jalterio.shop.ask.model.ReplyEntity;
import com.jalterio.shop.ask.model.ReplyListResultEntity;
import com.jalterio.shop.base.HttpResponse;
import com.jalterio.shop.product.model.ProductDetailEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths are relative and resolve against the base URL of the Retrofit instance that builds this
 * interface.
 */
public interface AskApi {
	//查询商品详情
	@GET("product/detail")
	Observable<HttpResponse<ProductDetailEntity>> getProductInfo(@QueryMap Map<String, String> params);

	//查询某件商品的咨询列表
	@GET("productQuestion/sku/{skuId}")
	Observable<HttpResponse<QuestionListResultEntity>> getQuestionList(@Path("skuId") int skuId, @QueryMap Map<String, String> params);

	//提交某件商品的咨询
	@POST("productQuestion")
	Observable<HttpResponse<QuestionOperationResultEntity>> postQuestion(@Body Map<String, String> params);

	//查询对应某id的咨询信息和该咨询的回复数目
	@GET("productQuestion/{questionId}")
	Observable<HttpResponse<QuestionEntity>> getQuestionInfo(@Path("questionId") int questionId);

	//查询对应某咨询id的回复列表
	@GET("productQuestion/{questionId}/detail")
	Observable<HttpResponse<ReplyListResultEntity>> getQuestionAnswerList(@Path("questionId") int questionId, @QueryMap Map<String, String> params);

	//提交回复
	@POST("productQuestion/reply")
	Observable<HttpResponse<ReplyEntity>> postAddReply(@Body Map<String, String> params);

}
