/*
 * Browsing-history screen that lists items from CommunityHistoryPresenter in a pull-to-refresh
 * list with paging. onCreate binds the views and creates the presenter. init then sets the title,
 * popup menu, list and retry view before the first load. The presenter answers through loadData,
 * loadMoreData, noData or onError, which switch the loading layout between its content, empty and
 * retry states. Lifecycle callbacks pause, resume and release the adapter's preview and video
 * players.
 */
package com.jalterio.shop.community.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.community.adapter.HistoryListItemAdapter;
import com.jalterio.shop.community.presenter.CommunityHistoryPresenter;
import com.jalterio.shop.community.presenter.ICommunityHistoryPresenter;
import com.jalterio.shop.community.utils.ShowPopupwindow;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 浏览历史
 */

public class CommunityHistoryActivity extends BaseActivity implements ICommunityHistoryView {

    @BindView(R.id.lrv_community_history_list)
    LRecyclerView history_LRV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    ImageView right_IV;
    @BindView(R.id.tv_title_bar_title)
    TextView title_TV;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.bll_community_history_loading)
    BenLoadingLayout history_BLL;

    private ShowPopupwindow showPopupwindow;

    HistoryListItemAdapter historyListItemAdapter;
    ICommunityHistoryPresenter iCommunityHistoryPresenter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    RetryView retryView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_community_history);
        ButterKnife.bind(this);

        // Created after ButterKnife.bind and before init, because init ends with loadData and the
        // retry and scroll listeners call the presenter too.
        iCommunityHistoryPresenter = new CommunityHistoryPresenter(this);
        init();
    }

    private void init() {
        right_IV.setVisibility(View.GONE);
        // initLRV must come before loadData so the adapter exists when results arrive. initViews
        // builds retryView before the first load, so an early onError already has a retry view to
        // show.
        initParams();
        initLRV();
        initViews();
        iCommunityHistoryPresenter.loadData();
    }

    private void initViews() {
        retryView = new RetryView(this);
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                // Retry reloads from the start, the same as a pull-down.
                iCommunityHistoryPresenter.loadData();
            }
        });
    }

    private void initLRV() {
        // Built at setup time. historyListItemAdapter is the adapter the presenter callbacks
        // update, and its players are the ones the lifecycle methods control.
        historyListItemAdapter = new HistoryListItemAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this,historyListItemAdapter);
        history_LRV.setLayoutManager(new LinearLayoutManager(this));
        history_LRV.setAdapter(lRecyclerViewAdapter);

        history_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads the whole history through the same call as the first load.
                iCommunityHistoryPresenter.loadData();
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Reaching the end asks for the next page, which comes back through loadMoreData.
                iCommunityHistoryPresenter.loadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }


        });
    }

    private void initParams() {
        title_TV.setText("浏览历史");
        showPopupwindow = new ShowPopupwindow(this);
        showPopupwindow.setOnMenueListener(new ShowPopupwindow.OnMenueListener() {
            @Override
            public void onNotice() {
            }

            @Override
            public void onSearch() {
            }

            @Override
            public void onHistory() {
            }
        });
    }

    /**
     * One handler serves all four ids and branches on the clicked view's id; any other id is
     * ignored.
     */
    @OnClick({R.id.tv_simple_title_bar_right_btn, R.id.iv_refesh, R.id.iv_edit, R.id.rl_simple_title_bar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_simple_title_bar_right_btn:
                if (showPopupwindow != null) {
                    // The popup is anchored to right_IV, the icon whose id this branch handles.
                    showPopupwindow.showOptionDialog(right_IV);
                }
                break;

            case R.id.iv_refesh:
                history_LRV.forceToRefresh();
                break;
            case R.id.iv_edit:
                Intent intent = new Intent();
                // Opens FlateReplyActivity on top of the history screen, which stays on the back
                // stack.
                intent.setClass(CommunityHistoryActivity.this, FlateReplyActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The preview is stopped and the video paused, each checked for null on its own.
        if (historyListItemAdapter != null && historyListItemAdapter.preview != null) {
            historyListItemAdapter.preview.stopPlay();
        }
        if (historyListItemAdapter != null && historyListItemAdapter.homeVideoView != null) {
            historyListItemAdapter.homeVideoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The video view is released before super.onDestroy runs.
        if (historyListItemAdapter != null && historyListItemAdapter.homeVideoView != null) {
            historyListItemAdapter.homeVideoView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The video view resumes before super.onResume runs.
        if (historyListItemAdapter != null && historyListItemAdapter.homeVideoView != null) {
            historyListItemAdapter.homeVideoView.onResume();
        }
        super.onResume();
    }

    @Override
    public void loadData(List<BenAdapterItem> benAdapterItems) {
        // The rows are replaced with whatever arrives, with no null or empty check, and
        // refreshComplete then ends the pull-down state.
        history_BLL.showContentView();
        historyListItemAdapter.setmAdapterDataItemList(benAdapterItems);
        history_LRV.refreshComplete();
    }

    @Override
    public void onError() {
        history_BLL.setRetryViewAndShow(retryView);
    }

    @Override
    public void loadMoreData(List<BenAdapterItem> benAdapterItems) {
        // Appends the next page to the rows already shown.
        historyListItemAdapter.addMoreDatas(benAdapterItems);
    }

    @Override
    public void noData() {
        // Switches the loading layout to its empty state in place of the rows.
        history_BLL.showEmptyView();
    }
}
