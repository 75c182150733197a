/*
 * Shows a paged list split into three status tabs, which map to the states 1, 2 and 3 passed to an
 * IMyTPresenter that reports back through the IMyTView callbacks. A tab click records its state in
 * cur_state, and onResume reloads that state, so coming back to the screen keeps the list the user
 * chose. Pull-to-refresh and scrolling to the bottom call the presenter's no-argument load
 * methods. Data callbacks replace or append the adapter rows, and the no-data callback empties the
 * list, shows the empty view and makes its button open GroupListActivity in place of this screen.
 */
package com.jalterio.shop.mine.ui;

import android.content.Intent;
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
import com.jalterio.shop.groupbuy.ui.GroupListActivity;
import com.jalterio.shop.mine.adapter.TDataAdapter;
import com.jalterio.shop.mine.model.MyTListResultEntity;
import com.jalterio.shop.mine.presenter.IMyTPresenter;
import com.jalterio.shop.mine.presenter.MyTPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.jalterio.shop.widget.tablayout.item.GeneralTabItem;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class MyTActivity extends BaseActivity implements IMyTView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title;

    @BindView(R.id.gti_my_t_progress)
    GeneralTabItem progress_GTI;

    @BindView(R.id.gti_my_t_success)
    GeneralTabItem success_GTI;

    @BindView(R.id.gti_my_t_failed)
    GeneralTabItem failed_GTI;

    @BindView(R.id.ev_empty)
    EmptyView empty_EV;

    @BindView(R.id.lrv_my_t_list)
    LRecyclerView t_LRV;

    TDataAdapter tDataAdapter;

    /**
     * Wraps tDataAdapter for the LRecyclerView; the callbacks notify this wrapper after changing
     * the rows.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Set in initViews during onCreate, so onResume's load and the scroll listener always have it.
     */
    IMyTPresenter tPresenter;

    //记录当前团购状态，为了在Onresume之后也能刷新
    public int cur_state = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_t);
        ButterKnife.bind(this);
        initViews();
        initRV();
    }


    private void initViews() {
        tPresenter = new MyTPresenter(this);
        title.setText(getResources().getString(R.string.my_t_title));
        progress_GTI.setData(getResources().getString(R.string.my_t_ing));
        success_GTI.setData(getResources().getString(R.string.my_t_success));
        failed_GTI.setData(getResources().getString(R.string.my_t_fail));
        // Selecting the first tab here matches cur_state's starting value 1, so the first onResume
        // loads state 1 with the matching tab highlighted.
        progress_GTI.setSelected(true);
    }

    private void initRV() {
        tDataAdapter = new TDataAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, tDataAdapter);
        t_LRV.setLayoutManager(new LinearLayoutManager(this));
        t_LRV.setAdapter(lRecyclerViewAdapter);
        t_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Paging passes no state from this activity; which list it extends is decided by
                // the presenter.
                tPresenter.doLoadMoreData();
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                // Refresh also calls the no-argument load rather than passing cur_state.
                tPresenter.doLoadData();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        empty_EV.setVisibility(View.GONE);
        // After onCreate this is the first load, for state 1; on later resumes it reloads
        // whichever state the last tab click stored, for example 3 after tapping the failed tab.
        tPresenter.doLoadData(cur_state);
    }

    @Override
    public void onLoadDataResult(MyTListResultEntity myTListResultEntity) {
        // A first page replaces all rows and ends the refresh indicator.
        tDataAdapter.setTDataItems(myTListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
        t_LRV.refreshComplete();
    }

    @Override
    public void onLoadMoreDataResult(MyTListResultEntity myTListResultEntity) {
        // A further page is appended after the rows already shown.
        tDataAdapter.addMoreTDataItem(myTListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        // Rows from a previous load are cleared so they do not stay visible under the empty view.
        tDataAdapter.setTDataItems(new ArrayList<>());
        lRecyclerViewAdapter.notifyDataSetChanged();
        t_LRV.refreshComplete();
        empty_EV.setVisibility(View.VISIBLE);
        // The button opens GroupListActivity and finishes this activity, so going back from that
        // list does not return here.
        empty_EV.setOnButtonClickListener(new EmptyView.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent();
                intent.setClass(MyTActivity.this, GroupListActivity.class);
                MyTActivity.this.startActivity(intent);
                MyTActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.rl_simple_title_bar_return, R.id.gti_my_t_progress, R.id.gti_my_t_success,
            R.id.gti_my_t_failed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            // Each tab case hides the empty view, selects only its own tab, loads its state and
            // stores it in cur_state for the next onResume.
            case R.id.gti_my_t_progress:
                empty_EV.setVisibility(View.GONE);
                progress_GTI.setSelected(true);
                success_GTI.setSelected(false);
                failed_GTI.setSelected(false);
                // The load receives the literal state directly; cur_state is assigned only
                // afterwards, for later resumes.
                tPresenter.doLoadData(1);
                cur_state = 1;
                break;
            case R.id.gti_my_t_success:
                empty_EV.setVisibility(View.GONE);
                progress_GTI.setSelected(false);
                success_GTI.setSelected(true);
                failed_GTI.setSelected(false);
                tPresenter.doLoadData(2);
                cur_state = 2;
                break;
            case R.id.gti_my_t_failed:
                empty_EV.setVisibility(View.GONE);
                progress_GTI.setSelected(false);
                success_GTI.setSelected(false);
                failed_GTI.setSelected(true);
                tPresenter.doLoadData(3);
                cur_state = 3;
                break;

        }
    }

}
