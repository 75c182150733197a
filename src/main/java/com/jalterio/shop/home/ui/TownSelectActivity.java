/*
 * Lists the towns of one city in a RecyclerView. The city id comes from the
 * "data_for_select_town_cur_city_id" extra. Whenever the activity resumes with a valid id,
 * TownPresenter loads the list and calls back onLoadTownListResult, which fills the adapter or
 * shows a no-result view. The title bar's return view closes the screen.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.home.adapter.TownSelectAdapter;
import com.jalterio.shop.home.presenter.ITownPresenter;
import com.jalterio.shop.home.presenter.TownPresenter;
import com.jalterio.shop.search.model.CitySimpleEntity;
import com.jalterio.shop.widget.BenLoadingLayout;

import java.util.List;

public class TownSelectActivity extends BaseActivity implements ITownSelectView {

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.rv_select_town_list)
    RecyclerView townList_RV;

    @BindView(R.id.bll_town_select_activity_loading_layout)
    BenLoadingLayout loadingLayout_BLL;

    /**
     * -1 means no city id was supplied, and in that case no load is started.
     */
    private int cur_city_id=-1;
    private TownSelectAdapter adapter;
    private ITownPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_town);
        ButterKnife.bind(this);
        initParams();
        initViews();
        ButterKnife.bind(this);

    }

    private void initViews() {
        title_TV.setText("选择城镇");
        initRv();
    }

    /**
     * getIntExtra returns -1 when the extra is absent. The presenter is created here, so it exists
     * before onResume uses it.
     */
    private void initParams() {
        try {
            cur_city_id= getIntent().getIntExtra("data_for_select_town_cur_city_id",-1);
        }catch (Exception e){
            e.printStackTrace();
        }

        presenter=new TownPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(cur_city_id!=-1){
            presenter.doLoadTownList(cur_city_id);
        }
    }

    private void initRv() {

        adapter=new TownSelectAdapter(this);
        townList_RV.setLayoutManager(new LinearLayoutManager(this));
        townList_RV.setAdapter(adapter);

    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @Override
    public void onLoadTownListResult(List<CitySimpleEntity> townList) {
        loadingLayout_BLL.showContentView();
        if(townList!=null){
            adapter.setDataItem(townList);
        }else {
            adapter.clearDataItems();
            loadingLayout_BLL.setEmptyViewAndShow(R.layout.view_search_no_result);
        }
    }
}
