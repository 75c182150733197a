/*
 * Lets the user pick a city from a four-column grid and reports the pick in two ways: as a local
 * broadcast, which CityFragment listens for, and as the activity result. CityChoosePresenter loads
 * the city list and returns it through onLoadCityList, and CityChooseAdapter calls onCityChoose
 * when a city is tapped. The presenter is recreated and the list reloaded in every onResume, so
 * coming back to this screen refreshes the list.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.home.adapter.CityChooseAdapter;
import com.jalterio.shop.home.presenter.CityChoosePresenter;
import com.jalterio.shop.home.presenter.ICityChoosePresenter;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.List;

public class CityChooseActivity extends BaseActivity implements ICityChooseView,CityChooseAdapter.CitySelectedListener{
    @BindView(R.id.rv_city_list)
    RecyclerView cityList_RV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    //适配器
    private CityChooseAdapter adapter;
    //数据请求代理者
    private ICityChoosePresenter cityChoosePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose_for_main_page);
        // Binding must come before initView and initRv, which use the bound title and list views.
        ButterKnife.bind(CityChooseActivity.this);
        initView();
        initRv();
    }

    private void initView() {
        title_TV.setText("选择城市");
    }

    private void initRv() {
        adapter = new CityChooseAdapter(this);
        // The activity itself receives the adapter's city selection callbacks.
        adapter.setListener(this);
        cityList_RV.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        cityList_RV.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is created on every resume rather than once in onCreate.
        cityChoosePresenter = new CityChoosePresenter(CityChooseActivity.this);
        cityChoosePresenter.doLoadCityList();
    }

    @Override
    public void onLoadCityList(List<CitySimpleEntity> cityListResultEntity) {
        // A null or empty list leaves whatever the adapter already shows.
        if (cityListResultEntity != null && cityListResultEntity.size() > 0) {
            adapter.setDataItem(cityListResultEntity);
        }
    }

    @Override
    public Context getRealContext() {
        return this;
    }

    @OnClick(R.id.rl_simple_title_bar_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onCityChoose(int cityId, String name) {
        // The broadcast carries the city id, also as the city entity that its receivers read. The
        // result intent below uses its own keys and adds the name.
        Intent broadcastIntent = new Intent();
        broadcastIntent.putExtra("data_for_category_city_id", cityId);
        broadcastIntent.putExtra("data_for_city_fragment_city_entity", new BaseCityEntity(cityId, name, 0, 0, null));
        broadcastIntent.setAction("action_city_selected_for_article_list");
        // Sent before finish, so listeners such as CityFragment update their city while this
        // screen closes.
        LocalBroadcasts.sendLocalBroadcast(broadcastIntent);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data_for_city_fragment_city_id",cityId);
        resultIntent.putExtra("data_for_city_fragment_city_name",name);
        // RESULT_OK with the id and name lets a caller that started this screen for a result read
        // the choice.
        setResult(RESULT_OK,resultIntent);
        finish();
    }
}
