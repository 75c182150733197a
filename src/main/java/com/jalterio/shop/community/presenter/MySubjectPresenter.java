/*
 * Pages a subject list for an IMySubjectView: doloadData fetches page 1 and doloadMoreData fetches
 * the page in cur_page_in, and each callback maps the MySubjectModel result into BenAdapterItem
 * rows by contentType. cur_page_in moves on only when a page returns items. An empty first page is
 * reported through onNoData, while an empty later page is ignored.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.MySubjectListItemAdapter;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.MySubjectModel;
import com.jalterio.shop.community.ui.IMySubjectView;

import java.util.ArrayList;
import java.util.List;

public class MySubjectPresenter implements IMySubjectPresenter {
    private IMySubjectView iMySubjectView;
    private int cur_page_in = 1;

    private Context mContext;
    private SubscriberOnNextListener<MySubjectModel> loadDataListener;
    private SubscriberOnNextListener<MySubjectModel> loadMoreDataListener;
    private CommunityManager communityManager;
    public MySubjectPresenter(IMySubjectView iMySubjectView){
        this.iMySubjectView = iMySubjectView;
        // The view must be an Activity, and it doubles as the Context for requests.
        mContext = (Activity) iMySubjectView;
        communityManager = new CommunityManager();
        initParams();
    }
    private void initParams(){
        loadDataListener = new SubscriberOnNextListener<MySubjectModel>() {
            @Override
            public void onNext(MySubjectModel o) {
                // A null result ends here with no view call, unlike an empty one, which reaches
                // onNoData.
                if (null == iMySubjectView || null == o || null == o.result)
                    return;
                if (o.result.size() > 0) {
                    iMySubjectView.onload(makeAdapterData(o));
                    // Example: page 1 with 5 items shows them and sets cur_page_in to 2 for the
                    // next load-more.
                    cur_page_in += 1;
                } else {
                    iMySubjectView.onNoData();
                }
            }
            @Override
            public void onError(int code, String message) {
                // The error message is passed through to the view, and the counter is left
                // unchanged.
                iMySubjectView.onError(message);
            }
        };
        loadMoreDataListener = new SubscriberOnNextListener<MySubjectModel>() {
            @Override
            public void onNext(MySubjectModel o) {
                // An empty later page leaves both the view and cur_page_in untouched.
                if (null == iMySubjectView || null == o || null == o.result || o.result.size() <= 0)
                    return;
                iMySubjectView.onloadMore(makeAdapterData(o));
                cur_page_in += 1;
            }

            @Override
            public void onError(int code, String message) {
                iMySubjectView.onError(message);
            }
        };
    }
    private List<BenAdapterItem> makeAdapterData(MySubjectModel o){
        List<BenAdapterItem> datas = new ArrayList<>();
        for(MySubjectModel.MySubjctItemModel mySubjctItemModel : o.result){
            // map the item's contentType to an adapter item type
            int cur_type = -1;
            // contentType is a string parsed here, so a null or non-numeric value throws
            // NumberFormatException; 0 to 3 map to text, picture, voice and video rows, and any
            // other number leaves cur_type at -1 while the row is still added.
            switch (Integer.parseInt(mySubjctItemModel.contentType)){
                case 0:
                    cur_type = MySubjectListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                    break;
                case 1:
                    cur_type = MySubjectListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                    break;
                case 2:
                    cur_type = MySubjectListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                    break;
                case 3:
                    cur_type = MySubjectListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                    break;
            }
            BenAdapterItem projectItem = new BenAdapterItem(cur_type,mySubjctItemModel);
            datas.add(projectItem);
        }
        return datas;
    }
    @Override
    public void doloadData() {
        cur_page_in = 1;
        // The page number is sent as a string, and no page size is passed.
        communityManager.getMySubjectList(""+cur_page_in,
                new ProgressSubscriber(loadDataListener,mContext,false));
    }

    @Override
    public void doloadMoreData() {
        communityManager.getMySubjectList(""+cur_page_in,
                new ProgressSubscriber(loadMoreDataListener,mContext,false));
    }
}
