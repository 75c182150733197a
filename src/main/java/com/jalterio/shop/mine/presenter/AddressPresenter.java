/*
 * Drives the address list and address edit screens. Each public method makes one MineManager call
 * wrapped in a ProgressSubscriber, and the listeners built once in initSubs pass the response back
 * to whichever view the presenter was built with. The list is paged ten at a time, and cur_page_no
 * is shared between the first-page load and load-more. Setting a default address reloads the list
 * from page one. Every request casts its view to Activity, so the views must be Activities or the
 * cast throws ClassCastException.
 */
package com.jalterio.shop.mine.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.manager.MineManager;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.AddressListResultEntity;
import com.jalterio.shop.mine.ui.IAddressEditView;
import com.jalterio.shop.mine.ui.IAddressListView;

import java.util.Map;

/**
 * Description : 地址presenter
 */

public class AddressPresenter implements IAddressPresenter {

    /**
     * The next page to request. doLoadData resets it to 1 and each accepted response advances it,
     * so after page 1 loads it holds 2, and the next load-more asks for page 2.
     */
    public int cur_page_no = 1;
    MineManager mineManager;
    Context mContext;

    SubscriberOnNextListener<AddressListResultEntity> loadDataListener;
    SubscriberOnNextListener<AddressListResultEntity> loadMoreListener;
    SubscriberOnNextListener deleteListener;
    SubscriberOnNextListener setDefualtListener;
    SubscriberOnNextListener<AddressEntity> createNewAddressListener;
    SubscriberOnNextListener updateAddressListener;

    IAddressListView addressListView;
    IAddressEditView addressEditView;

    /**
     * List-screen constructor. addressEditView stays null here, so only load, load more, delete
     * and set default apply to this instance.
     */
    public AddressPresenter(IAddressListView mView) {
        this.addressListView = mView;
        mineManager = new MineManager();
        initSubs();
    }

    /**
     * Edit-screen constructor. addressListView stays null here, so only create and update apply to
     * this instance.
     */
    public AddressPresenter(IAddressEditView mView) {
        this.addressEditView = mView;
        mineManager = new MineManager();
        initSubs();
    }
		
		/**
		 * Builds every listener up front so each request method only wraps an existing one. Both
		 * constructors call it before any request can be made.
		 */
		private void initSubs() {
			loadDataListener = new SubscriberOnNextListener<AddressListResultEntity>() {
			@Override
			public void onNext(AddressListResultEntity addressListResultEntity) {
				// An empty or missing list goes to onNoData and leaves the page number at 1.
				if (addressListResultEntity != null && addressListResultEntity.result != null && addressListResultEntity.result.size() > 0) {
					addressListView.onLoadData(addressListResultEntity);
					cur_page_no=cur_page_no+1;
				} else {
					addressListView.onNoData();
				}
			}
	
			@Override
			public void onError(int code, String msg) {
	
			}
		};
	
		loadMoreListener = new SubscriberOnNextListener<AddressListResultEntity>() {
			@Override
			public void onNext(AddressListResultEntity o) {
				// Any non-null response advances the page, whatever the size of its list.
				if (o != null) {
					addressListView.onLoadMoreData(o);
					cur_page_no=cur_page_no+1;
				}
			}
	
			@Override
			public void onError(int code, String msg) {
	
			}
		};
	
		createNewAddressListener = new SubscriberOnNextListener<AddressEntity>() {
			@Override
			public void onNext(AddressEntity o) {
				addressEditView.afterCreateAddress(o);
			}
	
			@Override
			public void onError(int code, String msg) {
				GlobalUtil.shortToast("新增地址失败,请稍后重新添加地址!");
			}
		};
	
		deleteListener = new SubscriberOnNextListener() {
			@Override
			public void onNext(Object o) {
				addressListView.onDeleteAddressItem();
			}
	
			@Override
			public void onError(int code, String msg) {
	
			}
		};
	
		setDefualtListener = new SubscriberOnNextListener() {
			@Override
			public void onNext(Object o) {
				// On success the whole list is reloaded from page one so it shows the new default,
				// and that reload resets cur_page_no.
				doLoadData();
			}
	
			@Override
			public void onError(int code, String msg) {
	
			}
		};
	
		updateAddressListener=new SubscriberOnNextListener() {
			@Override
			public void onNext(Object o) {
				addressEditView.afterUpdate();
			}
			@Override
			public void onError(int code, String msg) {
				GlobalUtil.shortToast("更新失败,请稍后重试!");
			}
		};
    }

    @Override
		 public void doLoadData() {
			 cur_page_no=1;
			 // The page size is fixed at 10. This call passes true as the ProgressSubscriber flag,
			 // while every other request in this class passes false.
			 mineManager.loadMyAddressList(cur_page_no, 10, new ProgressSubscriber(loadDataListener, (Activity) addressListView,true));
		 }
		
		 @Override
		 public void doLoadMoreData() {
			 // Uses the page number left by the last accepted response. Called before any load, it
			 // asks for page 1, the initial value.
			 mineManager.loadMyAddressList(cur_page_no, 10, new ProgressSubscriber(loadMoreListener, (Activity) addressListView,false));
		 }
		

    @Override
		 public void doDeleteAddress(int address_id) {
			 // The leading 1 is passed through unchanged. The view is told only that a deletion
			 // succeeded, not which item, and the list is not reloaded here.
			 mineManager.deleteAddressItem(1, address_id, new ProgressSubscriber(deleteListener, (Activity) addressListView,false));
		 }

    @Override
		 public void doSetDefaultAddress(int addid) {
			 mineManager.setAddressItemDefault(1, addid, new ProgressSubscriber(setDefualtListener, (Activity) addressListView,false));
		 }

    @Override
		 public void doCreateNewAddress(Map<String, String> params) {
			 // The params map is forwarded as given. The created AddressEntity goes to
			 // afterCreateAddress, while a failure only shows a toast.
			 mineManager.createNewAddress(params, new ProgressSubscriber(createNewAddressListener, (Activity) addressEditView,false));
		 }

    @Override
		 public void doUpdateAddress(Map<String, String> params) {
			 mineManager.updateAddress(params, new ProgressSubscriber(updateAddressListener, (Activity) addressEditView,false));
		 }
}
