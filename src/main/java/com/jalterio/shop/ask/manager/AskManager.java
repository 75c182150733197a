/*
 * Turns each question or reply action into a request on AskApi and hands the result to the
 * caller's Subscriber. Every method packs its arguments into a string map, builds the API through
 * BenRequestUtil and maps the HttpResponse with HttpResultFunc. It then passes the Observable and
 * subscriber to toSubscribe from BaseManager. Numeric arguments are sent as decimal strings.
 */
package com.jalterio.shop.ask.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 咨询模块业务相关
 */
public class AskManager extends BaseManager {

	//查询商品详情
	public void getProductInfo(int skuId, Subscriber subscriber) {
		Map<String, String> params = new HashMap<>();
		// The product id travels as the productSkuId query parameter; for example, skuId 1024
		// sends productSkuId=1024.
		params.put("productSkuId", String.valueOf(skuId));

		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.getProductInfo(params)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}

	//查询某件商品的咨询列表
	public void getQuestionList(int skuId, int pageNo, int pageSize, Subscriber subscriber) {
		// skuId goes into the URL path, so only paging sits in the query map. For example, pageNo
		// 2 and pageSize 20 add pageNo=2 and pageSize=20, in HashMap order.
		Map<String, String> params = new HashMap<>();
		params.put("pageNo", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));

		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.getQuestionList(skuId, params)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}

	//提交某件商品的咨询
	public void postQuestion(String content, int skuId, Subscriber subscriber) {
		Map<String, String> params = new HashMap<>();
		// Both values go in the request body under the keys text and productSkuId, not in the
		// query.
		params.put("text", content);
		params.put("productSkuId", String.valueOf(skuId));

		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.postQuestion(params)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}

	//查询对应某id的咨询信息和该咨询的回复数目
	public void getQuestionDetailInfo(int questionId, Subscriber subscriber) {
		// No parameter map is built, because the question id is the only input and it travels in
		// the path.
		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.getQuestionInfo(questionId)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}

	//查询对应某咨询id的回复列表
	public void getQuestionAnswerList(int questionId, int pageNo, int pageSize, Subscriber subscriber) {
		Map<String, String> params = new HashMap<>();
		params.put("pageNo", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));

		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.getQuestionAnswerList(questionId, params)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}

	//提交回复
	public void postQuestionReply(String content, int questionId, Subscriber subscriber) {
		Map<String, String> params = new HashMap<>();
		params.put("questionId", String.valueOf(questionId));
		// Body keys differ from postQuestion: the reply text goes under replyContent and the
		// target under questionId.
		params.put("replyContent", content);

		Observable observable = BenRequestUtil
				.build(AskApi.class)
				.postAddReply(params)
				.map(new HttpResultFunc<>());

		toSubscribe(observable, subscriber);
	}
}
