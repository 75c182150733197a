/*
 * Hosts the city article page: a title bar showing the current city name, and a child
 * CityMainContentFragment holding the content. The city starts as 10000 and changes when a
 * city-selected local broadcast carrying a city entity arrives. Each change asks CityPresenter for
 * the city info, whose result sets the shown name. The title bar buttons open messages (or login
 * when signed out), article search, or city selection. The content fragment only gets the city id
 * current at view creation.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.city.utils.CitySelectUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.model.TagEntity;
import com.jalterio.shop.home.presenter.CityPresenter;
import com.jalterio.shop.home.presenter.ICityPresenter;
import com.jalterio.shop.mine.ui.MyMessageNewActivity;
import com.jalterio.shop.search.model.CitySimpleEntity;
import com.jalterio.shop.search.ui.SearchActivity;
import com.jalterio.shop.search.utils.SearchUtils;

import java.util.List;

public class CityFragment extends BaseFragment implements ICityMainView {
    @BindView(R.id.ll_city_fragment_title_bar)
    LinearLayout titleBar_LL;
    @BindView(R.id.tv_city_fragment_city_name)
    TextView cityName_TV;
    private CityMainContentFragment mainContentFragment;
    private ICityPresenter cityPresenter;
    //当前的城市信息
    private int cur_city_id = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityPresenter = new CityPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's params are not applied.
        View v = inflater.inflate(R.layout.fragment_city_articles_container,null,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainContentFragment = new CityMainContentFragment();
        Bundle bundle = new Bundle();
        // Captured once here; later city selections update cur_city_id but are not passed to this
        // child fragment.
        bundle.putInt("data_for_city_fragment_city_id",cur_city_id);
        mainContentFragment.setArguments(bundle);
        // Uses this fragment's child FragmentManager, so the container id is resolved in this
        // fragment's view tree.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_city_fragment_container,mainContentFragment);
        // commit only schedules the transaction, so the child may not have its view yet when the
        // anchor is handed over below.
        ft.commit();
        mainContentFragment.setAnchorView(titleBar_LL);
        requestCityName();
    }

    private void requestCityName() {
        cityPresenter.doLoadCityInfo(cur_city_id);
    }

    @OnClick({R.id.rl_city_fragment_message, R.id.rl_city_fragment_search, R.id.rl_city_fragment_city_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city_fragment_message:
                // Messages need a signed-in account; otherwise the login flow is started instead.
                if(AccountController.getInstance().isLogin()){
                    Intent intent = new Intent(getActivity(), MyMessageNewActivity.class);
                    startActivity(intent);
                }else{
                    AccountController.getInstance().goLogin(getActivity(),false);
                }
                break;

            case R.id.rl_city_fragment_search:
                SearchUtils.goToSearch(getActivity(), SearchActivity.SEARCH_TYPE_ARTICLE);
                break;

            case R.id.rl_city_fragment_city_name:
                CitySelectUtil.goToCitySelect(getActivity(), 4);
                break;
        }
    }

    @Override
    public String[] listReceiveActions() {
        // The action sent by CityChooseActivity; onMessageReceive handles it.
        return new String[]{"action_city_selected_for_article_list"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if("action_city_selected_for_article_list".equals(action)){
            BaseCityEntity entity = (BaseCityEntity) intent.getSerializableExtra("data_for_city_fragment_city_entity");
            // 该广播也可能不带城市实体
            if(entity != null) {
                // The entity's propId becomes the new current city, and the title name is
                // requested again for it.
                cur_city_id = entity.propId;
                requestCityName();
            }
        }
    }

    @Override
    public void onLoadTagListResult(List<TagEntity> tags) {
        //do nothing
    }

    @Override
    public void onLoadCityInfo(CitySimpleEntity entity) {
        if(entity != null) {
            // A null or empty name blanks the label, while a null entity shows the nationwide
            // label.
            cityName_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
        }else{
            cityName_TV.setText("全国");
        }
    }

    @Override
    public Context getRealContext() {
        // May be null while the fragment is not attached to an activity.
        return getActivity();
    }
}
