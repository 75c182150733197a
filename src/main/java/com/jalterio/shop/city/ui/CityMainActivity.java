/*
 * Second-level city page. It reads a CitySimpleEntity from the intent, shows its name in the title
 * bar, and hosts CityMainContentFragment in the container with the city id as an argument.
 * Pressing return closes the page. onCreate binds views before initParams, because initParams
 * passes the bound title bar to the fragment.
 */
package com.jalterio.shop.city.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.home.ui.CityMainContentFragment;
import com.jalterio.shop.search.model.CitySimpleEntity;

/**
 * 城市首页
 */

public class CityMainActivity extends BaseActivity {
    @BindView(R.id.include_city_main_title_bar)
    RelativeLayout titleBar_RL;

    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;

    @BindView(R.id.fl_city_main_activity_container)
    FrameLayout container_FL;
    private CitySimpleEntity entity;
    private CityMainContentFragment mainContentFragment;
    /**
     * Stays 0 when the intent carries no usable entity.
     */
    private int cur_city_id = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_main_page);
        // Must run before initParams; otherwise titleBar_RL is still null when it is handed to
        // setAnchorView.
        ButterKnife.bind(this);
        initParams();
        initView();
        initRv();
    }

    private void initRv() {

    }

    private void initParams() {
        try {
            // If the extra is missing, entity is null and the next line throws. The catch keeps
            // cur_city_id at 0, and the fragment is still created with id 0.
            entity = (CitySimpleEntity) getIntent().getSerializableExtra("data_for_city_main_page_entity");
            cur_city_id = entity.cityId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainContentFragment = new CityMainContentFragment();
        // Set on the instance before the transaction, along with its arguments.
        mainContentFragment.setForSecondPage(true); // 标识城市二级页
        Bundle bundle = new Bundle();
        bundle.putInt("data_for_city_fragment_city_id", cur_city_id);
        mainContentFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace leaves only this fragment in the container.
        ft.replace(R.id.fl_city_main_activity_container, mainContentFragment);
        ft.commit();

        // The anchor goes straight to the fragment object rather than through its arguments.
        mainContentFragment.setAnchorView(titleBar_RL); // 顶部导航栏
    }

    private void initView() {
        if (entity != null) {
            // A null or empty city name shows a blank title. A null entity leaves the title as the
            // layout sets it.
            title_TV.setText(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The return area in the title bar closes the page.
     */
    @OnClick({R.id.rl_simple_title_bar_return})
    public void onClick() {
        finish();
    }
}
