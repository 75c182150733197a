/*
 * Shows a two-tab list of questions, one tab for the user's own questions and one for questions
 * addressed to the user, backed by an IMyQPresenter that calls back into this activity through
 * IMyQuestionView. onResume clicks the mine tab, so each time the screen comes to the front the
 * tabs reset and a first page is requested. Pull-to-refresh and reaching the bottom pick their
 * presenter call by reading which tab item is selected. Results replace or append the adapter's
 * rows, and the two no-data callbacks clear the list and show the empty view with a tab-specific
 * message.
 */
package com.jalterio.shop.mine.ui;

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
import com.jalterio.shop.mine.adapter.MyQuestionAdapter;
import com.jalterio.shop.mine.model.MyQuestionListResultEntity;
import com.jalterio.shop.mine.presenter.IMyQPresenter;
import com.jalterio.shop.mine.presenter.MyQPresenter;
import com.jalterio.shop.widget.EmptyView;
import com.jalterio.shop.widget.tablayout.item.GeneralTabItem;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class MyQuestionActivity extends BaseActivity implements IMyQuestionView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.lrv_my_questions_list)
    LRecyclerView qList_LRV;

    @BindView(R.id.gti_my_question_mine)
    GeneralTabItem mine_GTI;

    @BindView(R.id.gti_my_question_at_me)
    GeneralTabItem atMe_GTI;

    @BindView(R.id.ev_empty)
    EmptyView empty_EV;

    /**
     * Wraps questionAdapter for the LRecyclerView; the result callbacks notify this wrapper after
     * changing the inner adapter's rows.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;

    MyQuestionAdapter questionAdapter;

    /**
     * Created in initView, which onCreate runs before initRV and before any onResume, so the
     * scroll listener and the tab clicks always find it set.
     */
    IMyQPresenter qPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout; initView and initRV then dereference those fields.
        ButterKnife.bind(this);
        initView();
        initRV();
    }

    private void initView() {
        qPresenter = new MyQPresenter(this);
        title_TV.setText(getResources().getString(R.string.my_question_title));

        mine_GTI.setData(getResources().getString(R.string.my_question_mine));
        atMe_GTI.setData(getResources().getString(R.string.my_question_at_me));
    }

    private void initRV() {
        questionAdapter = new MyQuestionAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this,questionAdapter);
        qList_LRV.setLayoutManager(new LinearLayoutManager(this));
        qList_LRV.setAdapter(lRecyclerViewAdapter);
        qList_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // The tabs' selected flags are the only record of which list is showing; only the
                // mine tab is checked, so any state other than mine-selected pages the at-me list.
                if (mine_GTI.isSelected()){
                    qPresenter.doLoadMoreMyQuestionData();
                }else {
                    qPresenter.doLoadMoreAtMyQuestionData();
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {

            }

            @Override
            public void onRefresh() {
                // Refresh reloads the first page of whichever list is showing, using the same
                // selected-flag test as onBottom.
                if (mine_GTI.isSelected()){
                    qPresenter.doLoadMyQuestionData();
                }else {
                    qPresenter.doLoadAtMyQuestionData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        empty_EV.setVisibility(View.GONE);
        // performClick goes through onClick, so returning from another screen always reselects the
        // mine tab and reloads its first page, even if the at-me tab was showing before.
        mine_GTI.performClick();
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.gti_my_question_mine, R.id.gti_my_question_at_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            // Each tab case hides the empty view and sets both selected flags so only its own tab
            // is selected, which is what onBottom and onRefresh read later, then requests that
            // list's first page.
            case R.id.gti_my_question_mine:
                empty_EV.setVisibility(View.GONE);
                mine_GTI.setSelected(true);
                atMe_GTI.setSelected(false);
                qPresenter.doLoadMyQuestionData();
                break;
            case R.id.gti_my_question_at_me:
                empty_EV.setVisibility(View.GONE);
                mine_GTI.setSelected(false);
                atMe_GTI.setSelected(true);
                qPresenter.doLoadAtMyQuestionData();
                break;
        }
    }

    @Override
    public void onLoadMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity) {
        // A first page replaces all rows; refreshComplete ends the refresh indicator whether the
        // load came from a pull or from a tab click.
        questionAdapter.setQuestionDataItems(myQuestionListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
        qList_LRV.refreshComplete();
    }

    @Override
    public void onLoadAtMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity) {
        questionAdapter.setQuestionDataItems(myQuestionListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
        qList_LRV.refreshComplete();
    }

    @Override
    public void onLoadMoreMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity) {
        // The next page is appended after the rows already shown, so earlier pages stay in place.
        questionAdapter.addMoreDataItem(myQuestionListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreAtMyQuestionResult(MyQuestionListResultEntity myQuestionListResultEntity) {
        questionAdapter.addMoreDataItem(myQuestionListResultEntity.result);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoData() {
        // Rows left over from the other tab are cleared before the empty view appears, so they are
        // not shown under the message; refreshComplete still ends a pending pull.
        questionAdapter.setQuestionDataItems(new ArrayList<>());
        questionAdapter.notifyDataSetChanged();

        empty_EV.setVisibility(View.VISIBLE);
        empty_EV.setContent_TV("目前你还没有对本乡美食的提问哦。");
        qList_LRV.refreshComplete();
    }

    @Override
    public void onNoDataAt() {
        // Same clearing as onNoData, with the message for the at-me tab.
        questionAdapter.setQuestionDataItems(new ArrayList<>());
        questionAdapter.notifyDataSetChanged();

        empty_EV.setVisibility(View.VISIBLE);
        empty_EV.setContent_TV("有人对你的发言很感兴趣哦！");
        qList_LRV.refreshComplete();
    }
}
