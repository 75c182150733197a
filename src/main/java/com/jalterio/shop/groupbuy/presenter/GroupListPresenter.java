/*
 * Fetches pages of group-buy products for a list view and reports each result back to it.
 * doLoadProductList restarts at page 1 for a given status and remembers that status;
 * doLoadMoreProductList then asks for the next page of that same status. Both requests share
 * cur_page_no, and the two callbacks move it on only when a page comes back with items, so an
 * empty page leaves the next request on the same page. Errors from either request appear as a
 * short toast.
 */
package com.jalterio.shop.groupbuy.presenter;

import android.content.Context;

import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.groupbuy.manager.GroupBuyManager;
import com.jalterio.shop.groupbuy.model.GroupProductListResultEntity;
import com.jalterio.shop.groupbuy.ui.IGroupProductListView;

public class GroupListPresenter implements IGroupListPresenter {

    /**
     * 本地成员变量
     */
    private GroupBuyManager groupBuyManager;
    /**
     * Taken from the view, which must be a BaseFragment, and handed to each ProgressSubscriber.
     */
    private Context mContext;
    private IGroupProductListView listView;

    /**
     * 成员变量
     */
    private SubscriberOnNextListener listCallback, loadMoreProductCallback;
    /**
     * Next page to request; starts at 1 and every full reload sets it back to 1.
     */
    private int cur_page_no = 1;
    /**
     * Status of the last full reload; it is -1 until doLoadProductList runs, and load-more sends
     * nothing while it is 0 or below.
     */
    private int cur_status = -1;

    /**
     * 构造函数
     */
    public GroupListPresenter(IGroupProductListView listView) {
        this.listView = listView;
        // The cast throws ClassCastException if the view is not a BaseFragment.
        this.mContext = ((BaseFragment)listView).getContext();
        initParams();
    }

    private void initParams() {
        groupBuyManager = new GroupBuyManager();

        listCallback = new SubscriberOnNextListener<GroupProductListResultEntity>() {
            @Override
            public void onNext(GroupProductListResultEntity groupProductListResultEntity) {
                // A non-empty page moves the counter on: after page 1 returns 10 items,
                // cur_page_no becomes 2, so the next load-more asks for page 2.
                if (listView != null && groupProductListResultEntity.result != null && groupProductListResultEntity.result.size() > 0) {
                    cur_page_no++;
                    listView.onLoadProductList(groupProductListResultEntity);
                } else if (listView != null) {
                    // An empty result is still passed on, so the view can end its refresh state.
                    listView.onLoadProductList(groupProductListResultEntity);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
            }
        };
        loadMoreProductCallback = new SubscriberOnNextListener<GroupProductListResultEntity>() {
            @Override
            public void onNext(GroupProductListResultEntity groupProductListResultEntity) {
                // A page with items means more may follow, so the counter advances and the view
                // appends the items with hasMore true.
                if (groupProductListResultEntity != null && groupProductListResultEntity.result != null && groupProductListResultEntity.result.size() > 0) {
                    cur_page_no++;
                    listView.onLoadMoreProductList(true, groupProductListResultEntity);
                }else{
                    if (listView != null) {
                        // Nothing came back, so the view gets hasMore false and cur_page_no stays
                        // where it was.
                        listView.onLoadMoreProductList(false, groupProductListResultEntity);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
            }
        };
    }

    /**
     * 网络请求
     */

    @Override
    public void doLoadProductList(int status) {
        this.cur_status = status;
        // 重新加载列表时从第一页开始
        this.cur_page_no = 1;
        // Page size is fixed at 10; this request uses listCallback, while load-more uses
        // loadMoreProductCallback and a false flag.
        groupBuyManager.getGroupProductList(status, cur_page_no, 10,
                new ProgressSubscriber<GroupProductListResultEntity>(listCallback, mContext, true));
    }

    @Override
    public void doLoadMoreProductList() {
        if (cur_status > 0) {
            groupBuyManager.getGroupProductList(cur_status, cur_page_no, 10,
                    new ProgressSubscriber<GroupProductListResultEntity>(loadMoreProductCallback, mContext, false));
        }
    }
}
