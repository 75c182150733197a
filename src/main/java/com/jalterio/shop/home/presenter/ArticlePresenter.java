/*
 * Loads a city's articles page by page for an IArticleListView and turns each reply into adapter
 * rows. doLoadArticleList resets paging to page 1 and sends the first request. doLoadMore then
 * asks for cur_page_no with the same city and tag, and each page that is delivered moves
 * cur_page_no on by one. The first page goes to onLoadData and later pages go to onLoadMoreData,
 * both built by generateAdapter into the shared tempData list.
 */
package com.jalterio.shop.home.presenter;

import android.content.Context;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.adapter.CityArticleAdapter;
import com.jalterio.shop.home.manager.HomeManager;
import com.jalterio.shop.home.model.ArticleEntity;
import com.jalterio.shop.home.model.CityArticleListResult;
import com.jalterio.shop.home.ui.IArticleListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：文章列表 Presenter
 */
public class ArticlePresenter implements IArticlePresenter {
    private Context mContext;
    private IArticleListView articleListView;

    //缓存
    private List<BenAdapterItem> tempData = new ArrayList<>();
    //Network
    private HomeManager homeManager;
    //callbacks
    private SubscriberOnNextListener articleListCallback;
    private SubscriberOnNextListener loadMoreCallback;

    //params
    private int cur_page_no = 1;
    /**
     * These remember the city and tag of the last doLoadArticleList so that doLoadMore asks for
     * later pages of the same list.
     */
    private int cur_city_id = 0;
    private int cur_tag_id = 0;
    //incremented on every doLoadArticleList; load-more replies from an earlier load are ignored
    private int cur_load_generation = 0;

    public ArticlePresenter(IArticleListView articleListView) {
        this.articleListView = articleListView;
        this.mContext = articleListView.getContext();
        initParams();
    }

    private void initParams() {
        homeManager = new HomeManager();
        articleListCallback = new SubscriberOnNextListener<CityArticleListResult>() {
            @Override
            public void onNext(CityArticleListResult o) {
                if (articleListView == null || o.tractateInfos == null) {
                    articleListView.onLoadData(null);
                    return;
                }
                // cur_page_no moves on only after a page is delivered, so it always names the next
                // page to ask for: after the first load it is 2.
                articleListView.onLoadData(generateAdapter(o));
                cur_page_no++;
            }

            @Override
            public void onError(int code, String message) {
                // A failed first load reaches the view as onLoadData(null), the same call an empty
                // reply makes.
                GlobalUtil.shortToast(message);
                if (articleListView != null) {
                    articleListView.onLoadData(null);
                }
            }
        };

        // Handles later pages; its onError only shows the message and tells the view nothing.
        loadMoreCallback = new SubscriberOnNextListener<CityArticleListResult>() {
            @Override
            public void onNext(CityArticleListResult o) {
                // A reply without tractateInfos reports onLoadMoreData(false, null) and leaves
                // cur_page_no as it was, so the next doLoadMore asks for the same page again.
                if (articleListView == null || o.tractateInfos == null) {
                    if (articleListView != null) {
                        articleListView.onLoadMoreData(false, null);
                    }
                    return;
                }
                // Uses the pageNo the server echoes: with cur_page_no at 3, a late second reply
                // for page 2 has 2 < 3 and is dropped without any view call.
                if (o.tractateInfos.pageNo < cur_page_no) {
                    return;
                }
                articleListView.onLoadMoreData(true, generateAdapter(o));
                cur_page_no++;
            }

            @Override
            public void onError(int code, String message) {
                GlobalUtil.shortToast(message);
            }
        };
    }

    /**
     * Builds the rows for one reply into the shared tempData list and returns that same list
     * object each time.
     */
    private List<BenAdapterItem> generateAdapter(CityArticleListResult listResult) {
        if (listResult != null) {
            // Clearing first means the result holds only this reply's rows; because the view gets
            // the same object every time, a view that keeps rows across replies must copy them
            // before the next one arrives.
            tempData.clear();
            //banner List
            if (listResult.bannerList != null && listResult.bannerList.size() > 0) {
                // The whole banner list becomes one row placed before the articles, and a later
                // page carrying banners gets one as well; two banners and three articles give four
                // rows.
                BenAdapterItem bannerItem = new BenAdapterItem();
                bannerItem.setViewType(CityArticleAdapter.DATA_TYPE_BANNER);//banner
                bannerItem.setData(listResult.bannerList);
                tempData.add(bannerItem);
            }

            //文章列表
            if (listResult.tractateInfos != null) {
                if (listResult.tractateInfos != null && listResult.tractateInfos.result.size() > 0) {
                    // Each article becomes its own row, in the order the server sent them.
                    for (ArticleEntity articleEntity : listResult.tractateInfos.result) {
                        BenAdapterItem articleItem = new BenAdapterItem();
                        articleItem.setViewType(CityArticleAdapter.DATA_TYPE_ARTICLE);//文章
                        articleItem.setData(articleEntity);
                        tempData.add(articleItem);
                    }
                }
            }
            return tempData;
        }
        // A null reply skips the clear and returns tempData still holding the previous call's
        // rows.
        return tempData;
    }

    @Override
    public void doLoadArticleList(int cityId, int tagId) {
        // Page 1 is asked for again, and cur_page_no advances only when that reply arrives.
        cur_page_no = 1;//重新开始 第一页的数据
        // Example: a load-more sent at generation 2 is still in flight when a new city or tag is
        // chosen; the counter becomes 3, so that reply, error included, is dropped in doLoadMore.
        cur_load_generation++;
        cur_city_id = cityId;
        cur_tag_id = tagId;
        //通过城市ID 拉取数据
        homeManager.getArticleList(cityId, cur_tag_id, cur_page_no, new ProgressSubscriber(articleListCallback, mContext, true));
    }

    @Override
    public void doLoadMore() {
        //加载更多文章数据
        final int requestGeneration = cur_load_generation;
        // The generation is captured per request because cur_load_generation may change before the
        // reply. cur_page_no is read now but raised only in loadMoreCallback, so two doLoadMore
        // calls before any reply both ask for the same page, and the pageNo check drops the second
        // copy. Before any doLoadArticleList this asks for city 0, tag 0, page 1.
        homeManager.getArticleList(cur_city_id, cur_tag_id, cur_page_no, new ProgressSubscriber(new SubscriberOnNextListener<CityArticleListResult>() {
            @Override
            public void onNext(CityArticleListResult o) {
                // A reply from an earlier generation is dropped silently, so no toast or view call
                // appears for a list that was replaced.
                if (requestGeneration == cur_load_generation) {
                    loadMoreCallback.onNext(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (requestGeneration == cur_load_generation) {
                    loadMoreCallback.onError(code, message);
                }
            }
        }, mContext, false));
    }
}
