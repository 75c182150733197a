/*
 * Loads the community message list in pages through MessageManager and pushes each page to an
 * IListView. A first load resets the page counter to 1. Both callbacks advance the counter only
 * when a page has entries, so load-more asks for the page after the last non-empty one. Errors
 * show the server's message as a toast.
 */
package com.jalterio.shop.mine.presenter;

import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.manager.MessageManager;
import com.jalterio.shop.mine.model.CommunityMessageListResultEntity;
import com.jalterio.shop.mine.ui.IListView;

public class CommunityMessagePresenter implements ICommunityMessagePresenter {

		private IListView listView;
		private Context mContext;
		private MessageManager messageManager;
		private SubscriberOnNextListener loadDataCallback;
		private SubscriberOnNextListener loadMoreCallback;
	
		/**
		 * The next page to request. For example, after page 1 returns entries it is 2, and an
		 * empty load-more leaves it unchanged.
		 */
		private int cur_page_no=1;
	
		public CommunityMessagePresenter(IListView listView) {
			this.listView = listView;
			// The context comes from the view itself, so unlike the other presenters no Activity
			// cast is needed.
			mContext=listView.getRealContext();
			messageManager = new MessageManager();
			initParams();
		}
		private void initParams() {
			loadDataCallback=new SubscriberOnNextListener<CommunityMessageListResultEntity>() {
				@Override
				public void onNext(CommunityMessageListResultEntity commentListResultEntity) {
					// A null view or null response is ignored completely, with neither the result
					// nor the no-result callback.
					if (listView!=null&&commentListResultEntity!=null){
						if (commentListResultEntity.result!=null&&commentListResultEntity.result.size()>0){
							cur_page_no=cur_page_no+1;
							listView.onLoadListResult(commentListResultEntity.result);
						}else{
							listView.onLoadNoResult();
						}
					}
				}
	
				@Override
				public void onError(int code, String msg) {
					GlobalUtil.shortToast(msg);
				}
			};
	
			loadMoreCallback=new SubscriberOnNextListener<CommunityMessageListResultEntity>() {
				@Override
				public void onNext(CommunityMessageListResultEntity commentListResultEntity) {
					// An empty or missing page on load-more makes no view call and leaves the page
					// counter where it was.
					if (listView!=null&&commentListResultEntity!=null&&commentListResultEntity.result!=null&&commentListResultEntity.result.size()>0){
							cur_page_no=cur_page_no+1;
							listView.onLoadMoreResult(commentListResultEntity.result);
					}
				}
	
				@Override
				public void onError(int code, String msg) {
					GlobalUtil.shortToast(msg);
				}
			};
	
		}

	
	
		@Override
		public void doLoadListResult() {
			cur_page_no=1;
			messageManager.getCommunityMessageLIst(cur_page_no, new ProgressSubscriber(loadDataCallback,mContext,false));
		}
	
		@Override
		public void doLoadMore() {
			messageManager.getCommunityMessageLIst(cur_page_no, new ProgressSubscriber(loadMoreCallback,mContext,false));
	
		}


}
