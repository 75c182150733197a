/*
 * Shows the user's community reminders in a refreshable, paged list, with a presenter doing all
 * loading, marking and deleting. Results return through the view callbacks: loadData and
 * loadMoreData fill the list, and noData and onError switch the loading layout. After marking one,
 * marking all or deleting one, the first page is loaded again; delete-all just empties the local
 * list, and any failure shows a short toast. The bulk actions from the header icons run only after
 * the user confirms them in a dialog.
 */
package com.jalterio.shop.community.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.adapter.CommunityNoticeAdapter;
import com.jalterio.shop.community.model.FlateWarnListBean;
import com.jalterio.shop.community.presenter.IWarnPresenter;
import com.jalterio.shop.community.presenter.WarnPresenter;
import com.jalterio.shop.widget.BenLoadingLayout;
import com.jalterio.shop.widget.RetryView;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * @Class 功能描述:提醒页面
 */

public class CommunityNoticeActivity extends BaseActivity implements IWarnView {
    @BindView(R.id.tv_title_bar_title)
    TextView                     title_TV;
    @BindView(R.id.lrv_community_notice_list)
    LRecyclerView                notice_LRV;
    @BindView(R.id.bll_community_notice_loading)
    BenLoadingLayout             notice_BLL;
    CommunityNoticeAdapter       communityNoticeAdapter;
    LRecyclerViewAdapter         lRecyclerViewAdapter;
    IWarnPresenter               iWarnPresenter;
    RetryView                    retryView;
    /**
     * Codes that tell showChooseDialog which bulk action to confirm and run.
     */
    public static final int DELETE_ALL = 0;
    public static final int MARK_ALL   = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_community_notice);
        ButterKnife.bind(this);
        // The presenter must exist before init, since initLRV hands it to the adapter and init
        // starts the first load.
        iWarnPresenter = new WarnPresenter(this);
        init();
    }

    private void init() {
        initParams();
        initLRV();
        initViews();
        // The first load starts after the list and the retry view are ready, so every result or
        // error callback has somewhere to go.
        iWarnPresenter.loadData();
    }

    private void initViews() {
        retryView = new RetryView(this);
        retryView.setListener(new RetryView.OnRetryListener() {
            @Override
            public void onClickRetry() {
                iWarnPresenter.loadData();
            }
        });
    }

    private void initLRV() {
        // The adapter gets the presenter so single-item actions in a row can call it; their
        // results come back to markOne, deleteOne and their error callbacks.
        communityNoticeAdapter = new CommunityNoticeAdapter(this,iWarnPresenter);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, communityNoticeAdapter);
        notice_LRV.setLayoutManager(new LinearLayoutManager(this));
        notice_LRV.setAdapter(lRecyclerViewAdapter);
        notice_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page.
                iWarnPresenter.loadData();
            }

            @Override
            public void onBottom() {
                iWarnPresenter.loadMoreData();
            }
        });
    }

    /**
     * initialization Params
     */
    private void initParams() {
    }

    /**
     * 监听按钮点击
     *
     * @param v
     */
    @OnClick({R.id.rl_simple_title_bar_return, R.id.iv_community_delete_all, R.id.iv_community_mark_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_simple_title_bar_return://返回键
                finish();
                break;
            case R.id.iv_community_delete_all://清除全部
                showChooseDialog(DELETE_ALL);
                break;
            case R.id.iv_community_mark_all://全部已读
                showChooseDialog(MARK_ALL);
                break;
        }
    }

    /**
     * Any code other than DELETE_ALL or MARK_ALL leaves the message empty, and confirming then
     * only closes the dialog.
     */
    public void showChooseDialog(final int open_status) {
        String message = "";
        if (open_status == DELETE_ALL) {
            message = "是否删除全部提醒?";
        } else if (open_status == MARK_ALL) {
            message = "是否全部标记为已读?";
        }
        GeneralDialogFactory.showSimpleDialog(getSupportFragmentManager(), message, "取消", "确定", new DialogEntity.NormalButtonClickEvent() {
            @Override
            public void leftBtnClickEvent() {
                GeneralDialogFactory.dismissDialog();
            }

            @Override
            public void rightBtnClickEvent() {
                // The bulk action runs only on the confirm button; cancel just closes the dialog.
                if (open_status == DELETE_ALL) {
                    iWarnPresenter.deleteAll();
                } else if (open_status == MARK_ALL) {
                    iWarnPresenter.markALL();
                }
                GeneralDialogFactory.dismissDialog();
            }
        });
    }


    @Override
    public void loadData(FlateWarnListBean bean) {
        notice_BLL.showContentView();
        // Replaces the list with this page's results and ends the pull-to-refresh indicator.
        communityNoticeAdapter.setDatas(bean.result);
        notice_LRV.refreshComplete();
    }

    @Override
    public void onError() {
        notice_BLL.setRetryViewAndShow(retryView);
    }

    @Override
    public void loadMoreData(FlateWarnListBean bean) {
        communityNoticeAdapter.addMoreDatas(bean.result);
        notice_LRV.refreshComplete();
    }

    @Override
    public void markOne() {
        // Reloading the first page shows the new read state as the server now reports it.
        iWarnPresenter.loadData();
    }

    @Override
    public void onMarkOneError() {
        GlobalUtil.shortToast("网络暂时较忙,请稍后查看!");
    }

    @Override
    public void markALL() {
        iWarnPresenter.loadData();
    }

    @Override
    public void onMarkAllError() {
        GlobalUtil.shortToast("网络暂时较忙,请稍后查看!");
    }

    @Override
    public void deleteOne() {
        iWarnPresenter.loadData();
    }

    @Override
    public void onDeleteOneError() {
        GlobalUtil.shortToast("网络暂时较忙,请稍后查看!");
    }

    @Override
    public void deleteAll() {
        // Clears the list locally instead of loading it again from the presenter.
        communityNoticeAdapter.setDatas(new ArrayList<>());
    }

    @Override
    public void onDeleteAllError() {
        GlobalUtil.shortToast("网络暂时较忙,请稍后查看!");
    }

    @Override
    public void noData() {
        notice_BLL.showEmptyView();
    }
}
