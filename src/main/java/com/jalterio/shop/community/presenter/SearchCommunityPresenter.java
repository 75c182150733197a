/*
 * Runs keyword searches over the community home and over a single plate, then turns the replies
 * into typed BenAdapterItem lists for the view. Each first load resets a shared page counter and
 * sends its request. The matching listener either reports no data or builds rows, and building
 * rows advances the counter. Each load-more sends the current counter and appends whatever rows
 * come back. The home search and the plate search share this counter, so both cannot be paged at
 * the same time.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.adapter.SearchListItemAdapter;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CommunityHomeSearchModel;
import com.jalterio.shop.community.ui.ISearchCommunityView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchCommunityPresenter implements ISearchCommunityPresenter {
    private Context mContext;
    private ISearchCommunityView iSearchCommunityView;
    private SubscriberOnNextListener searchHomeListener;
    private SubscriberOnNextListener searchHomeMoreListener;
    private SubscriberOnNextListener searchFlateListener;
    private SubscriberOnNextListener searchFlateMoreListener;
    private CommunityManager communityManager;
    /**
     * Holds the next page to request. Each first load resets it to 1, and it advances by one after
     * a result with articles. A load-more therefore asks for the page after the last one that
     * returned data.
     */
    private int cur_page_in = 1;

    public SearchCommunityPresenter(ISearchCommunityView iSearchCommunityView){
        this.iSearchCommunityView = iSearchCommunityView;
        this.mContext = (Activity) iSearchCommunityView;
        this.communityManager = new CommunityManager();
        cur_page_in = 1;
        initParams();
    }

    private void initParams() {
        // No-data is reported only when the plate list and the article result are both non-null
        // and empty. If either is null, the else branch runs instead. For example, null plates
        // with an empty article list give an empty adapter list and still move cur_page_in to 2.
        searchHomeListener = new SubscriberOnNextListener<CommunityHomeSearchModel>(){
            @Override
            public void onNext(CommunityHomeSearchModel o) {
                if(iSearchCommunityView != null && o != null){
                    if(o.plateSearchInfos != null && o.plateSearchInfos.size() <= 0
                            && o.articleSearchInfos != null && o.articleSearchInfos.result != null
                            && o.articleSearchInfos.result.size() <= 0){
                        iSearchCommunityView.searchNoData();
                    }else{
                        iSearchCommunityView.searchHome(makeAdapterData(o));
                        // makeAdapterData does not change the counter. This increment is what
                        // moves the first home page from 1 to 2 for loadHomeMoreData.
                        ++cur_page_in;
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                iSearchCommunityView.onError();
            }
        };
        searchHomeMoreListener = new SubscriberOnNextListener<CommunityHomeSearchModel>(){
            @Override
            public void onNext(CommunityHomeSearchModel o) {
                if(iSearchCommunityView != null && o != null){
                    // makeMoreData advances the counter only when the page has articles. An empty
                    // more-page sends an empty list and keeps the page number, so the next call
                    // asks for the same page again.
                    iSearchCommunityView.searchHomeMoreData(makeMoreData(o));
                }
            }

            @Override
            public void onError(int code, String message) {
                iSearchCommunityView.onError();
            }
        };
        searchFlateListener = new SubscriberOnNextListener<CommunityHomeSearchModel.ArticleSearchInfos>(){
            @Override
            public void onNext(CommunityHomeSearchModel.ArticleSearchInfos o) {
                if(iSearchCommunityView != null && o != null){
                    // A null result falls into the else branch. It sends an empty list from
                    // makeMoreData without advancing the page.
                    if(o.result != null && o.result.size() <= 0){
                        iSearchCommunityView.searchNoData();
                    }else{
                        // The page advances inside makeMoreData. For example, loadFlateData
                        // requests page 1, and a non-empty reply moves cur_page_in to 2.
                        iSearchCommunityView.searchFlate(makeMoreData(o));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                iSearchCommunityView.onError();
            }
        };
        searchFlateMoreListener = new SubscriberOnNextListener<CommunityHomeSearchModel.ArticleSearchInfos>(){
            @Override
            public void onNext(CommunityHomeSearchModel.ArticleSearchInfos o) {
                if(iSearchCommunityView != null && o != null){
                    iSearchCommunityView.searchMoreFlate(makeMoreData(o));
                }
            }

            @Override
            public void onError(int code, String message) {
                iSearchCommunityView.onError();
            }
        };

    }

    // Adapter view types: 9 plate header, 8 plate row, 7 topic header;
    // content types 0..3 map to view types 4, 5, 6, 3.
    private List<BenAdapterItem> makeAdapterData(CommunityHomeSearchModel entity) {
        // Builds the first home page in two sections: a plate header with one row per plate, then
        // a topic header with one row per article. A section is left out entirely when its list is
        // null or empty, so an empty model yields an empty list.
        List<BenAdapterItem> adapterData = new ArrayList<>();
        if(entity.plateSearchInfos != null && entity.plateSearchInfos.size() > 0){
            BenAdapterItem plateTitle = new BenAdapterItem(SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_FALTE_TITLE,"板块");
            adapterData.add(plateTitle);
            for (CommunityHomeSearchModel.PlateBean item : entity.plateSearchInfos) {
                BenAdapterItem plateName = new BenAdapterItem(SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_FLATE,item);
                adapterData.add(plateName);
            }
        }

        if(entity.articleSearchInfos != null && entity.articleSearchInfos.result != null
                && entity.articleSearchInfos.result.size() > 0){
            BenAdapterItem searchTitle = new BenAdapterItem(SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TITLE,"主题");
            adapterData.add(searchTitle);
            for (CommunityHomeSearchModel.SearchItem item : entity.articleSearchInfos.result) {
                int type = -1;
                // Integer.parseInt throws NumberFormatException if contentType is null or not
                // numeric, which stops the whole list from being built. A numeric code outside 0
                // to 3 leaves the item with view type -1.
                switch (Integer.parseInt(item.contentType)) {
                    case 0:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                        break;
                    case 1:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                        break;
                    case 2:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                        break;
                    case 3:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                        break;
                }
                BenAdapterItem searchResult = new BenAdapterItem(type, item);
                adapterData.add(searchResult);
            }
        }
        return adapterData;
    }

    /**
     * Builds article rows only, with no headers, for appending to a list already on screen. The
     * contentType mapping matches makeAdapterData.
     */
    private List<BenAdapterItem> makeMoreData(CommunityHomeSearchModel.ArticleSearchInfos entity){
        List<BenAdapterItem> adapterData = new ArrayList<>();
        if(entity.result != null && entity.result.size() > 0){
            // Because the page counter moves here, calling this helper for anything other than a
            // received page would skip a page.
            ++cur_page_in;
            for (CommunityHomeSearchModel.SearchItem item : entity.result) {
                int type = -1;
                switch (Integer.parseInt(item.contentType)) {
                    case 0:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                        break;
                    case 1:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                        break;
                    case 2:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                        break;
                    case 3:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                        break;
                }
                BenAdapterItem searchResult = new BenAdapterItem(type, item);
                adapterData.add(searchResult);
            }
        }
        return adapterData;

    }
    /**
     * Builds the same rows as the ArticleSearchInfos overload, read from the home model's
     * articleSearchInfos. Plates in a home more-page are never turned into rows.
     */
    private List<BenAdapterItem> makeMoreData(CommunityHomeSearchModel entity) {
        List<BenAdapterItem> adapterData = new ArrayList<>();
        if(entity.articleSearchInfos != null && entity.articleSearchInfos.result != null
                && entity.articleSearchInfos.result.size() > 0){
            ++cur_page_in;
            for (CommunityHomeSearchModel.SearchItem item : entity.articleSearchInfos.result) {
                int type = -1;
                switch (Integer.parseInt(item.contentType)) {
                    case 0:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_TEXT;
                        break;
                    case 1:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_PIC;
                        break;
                    case 2:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VOICE;
                        break;
                    case 3:
                        type = SearchListItemAdapter.COMMUNITY_ADAPTER_VIEW_TYPE_VIDEO;
                        break;
                }
                BenAdapterItem searchResult = new BenAdapterItem(type, item);
                adapterData.add(searchResult);
            }
        }
        return adapterData;
    }

    @Override
    public void loadHomeData(String word) {
        // Resetting before the request means a new keyword always starts at page 1, however far an
        // earlier search had paged.
        cur_page_in = 1;
        communityManager.searchCommunityHome(word,""+cur_page_in,new ProgressSubscriber(searchHomeListener,mContext,true));
    }

    @Override
    public void loadHomeMoreData(String word) {
        // Sends the counter as it stands, which already points past the last non-empty page.
        // Unlike every other search call, this subscriber gets false as its third argument.
        communityManager.searchCommunityHome(word,""+cur_page_in,new ProgressSubscriber(searchHomeMoreListener,mContext,false));
    }

    @Override
    public void loadFlateData(Map<String, String> params) {
        cur_page_in = 1;
        // These puts modify the caller's map, so the sort and paging keys stay in it after the
        // call. pageNo is overwritten each time, so the same map can be passed again.
        params.put("orderField","ai.create_time");
        params.put("orderType","DESC");
        params.put("pageNo",""+cur_page_in);
        params.put("pageSize",10+"");
        communityManager.searchCommunityFlate(params,new ProgressSubscriber(searchFlateListener,mContext,true));

    }

    @Override
    public void loadFlateMoreData(Map<String, String> params) {
        // Uses the same keys as loadFlateData but does not reset the counter. pageNo is therefore
        // the page after the last non-empty one.
        params.put("orderField","ai.create_time");
        params.put("orderType","DESC");
        params.put("pageNo",""+cur_page_in);
        params.put("pageSize",10+"");
        communityManager.searchCommunityFlate(params,new ProgressSubscriber(searchFlateMoreListener,mContext,true));

    }
}
