/*
 * Shows a city's article area: a tab strip of tags over a ViewPager of per-tag pages, plus a town
 * button. The city id comes from the fragment arguments, and once the view exists the presenter is
 * asked for the tag list and the city info. Its callbacks build the pager adapter and wire the
 * tabs, set the town button and the second-page flag, and broadcast the city name. A broadcast
 * naming another city replaces the id and repeats both loads.
 */
package com.jalterio.shop.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseFragment;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.adapter.CityFragmentAdapter;
import com.jalterio.shop.home.model.TagEntity;
import com.jalterio.shop.home.presenter.CityPresenter;
import com.jalterio.shop.home.presenter.ICityPresenter;
import com.jalterio.shop.home.views.CustomerTabLayoutView;
import com.jalterio.shop.search.model.CitySimpleEntity;

import java.util.ArrayList;
import java.util.List;

public class CityMainContentFragment extends BaseFragment  implements ICityMainView{
	private View anchorView;
	/**
	 * Fallback id when the arguments give none; onMessageReceive also compares against this value
	 * to pick the second-page flag.
	 */
	private int cur_city_id = 10000;
	@BindView(R.id.ctlv_city_fragment_city_tabs)CustomerTabLayoutView tagTabs_CTLV;
	@BindView(R.id.vp_city_fragment_article_container)ViewPager tagFragments_VP;
	@BindView(R.id.ib_city_fragment_town)ImageButton town_IB;
	private ICityPresenter cityPresenter;
	private List<TagEntity> curTags = new  ArrayList<TagEntity>();
	private CityFragmentAdapter cityFragmentAdapter;
	/**
	 * Kept in a field so each adapter built later in onLoadTagListResult receives the value, even
	 * if city info arrived first.
	 */
	private boolean isForSecondPage = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cityPresenter = new CityPresenter(this);
		// getArguments() returns null when no bundle was set; the exception is caught and
		// cur_city_id keeps 10000.
		try {
			cur_city_id = getArguments().getInt("data_for_city_fragment_city_id",10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_city_articles_main_container, null, false);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loads start here rather than in onCreate because both callbacks touch views bound in
		// onCreateView.
		cityPresenter.doLoadTagList();
		cityPresenter.doLoadCityInfo(cur_city_id);
		// setAnchorView must be called before the view is created, or null is passed to the tabs.
		tagTabs_CTLV.setAnchorView(anchorView);

		// Built from the still-empty curTags and not attached to the pager, so onLoadCityInfo has
		// an adapter to update if city info arrives before tags; onLoadTagListResult replaces it.
		cityFragmentAdapter = new CityFragmentAdapter(getChildFragmentManager(),curTags,cur_city_id);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void setAnchorView(View v){
		this.anchorView = v;		
	}

	/**
	 * Opens town selection for the current cur_city_id.
	 */
	@OnClick({R.id.ib_city_fragment_town})
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.ib_city_fragment_town:
				HomeUtils.goToSelectTownActivity(getActivity(), cur_city_id);
				break;

			default:
				break;
		}
	}

	// LoadTagsResult 
	@Override
	public void onLoadTagListResult(List<TagEntity> tagEntitys) {
		// A null list leaves the pager as it is; any non-null list, even empty, replaces the
		// adapter and the tab data.
		if(tagEntitys != null){
			cityFragmentAdapter = new CityFragmentAdapter(getChildFragmentManager(),tagEntitys,cur_city_id);
			cityFragmentAdapter.setForSecondPage(isForSecondPage);
			tagFragments_VP.setAdapter(cityFragmentAdapter);
			tagTabs_CTLV.setData(tagFragments_VP,tagEntitys);
		}
	}
	// LoadCityInfo  游记里面定位选择本地  街道信息 显示不一样
	@Override
	public void onLoadCityInfo(CitySimpleEntity city) {
		if(city != null){
			// Button shows only at level exactly 4, while the flag is set from level 3 up; for
			// example, level 3 gives flag true but a hidden button.
			town_IB.setVisibility(city.level == 4 ? View.VISIBLE : View.GONE);
			isForSecondPage = city.level >= 3 ? true : false;
			// May update the placeholder adapter if tags are not back yet; the field carries the
			// value to the next adapter.
			cityFragmentAdapter.setForSecondPage(isForSecondPage);
			notifyChangeCityName(city.cityName);
		}
	}
	// 如果 改变  城市的 名字  
	private void  notifyChangeCityName(String cityName){
		// Sent app-locally; receivers read the name under the extra key
		// "data_for_city_fragment_city_name".
		Intent intent = new Intent();
		intent.setAction("action_city_name_changed");
		intent.putExtra("data_for_city_fragment_city_name",cityName);
		LocalBroadcasts.sendLocalBroadcast(intent);
	}
	@Override
	public Context getRealContext() {
		return getActivity();
	}
	//  消息接受处理
	@Override
	public String[] listReceiveActions() {
		// The only action onMessageReceive handles.
		String[] result = {"action_city_selected_for_article_list"};
		return result;
	}
	@Override
	protected void onMessageReceive(String action, Intent intent) {
		super.onMessageReceive(action, intent);
		if("action_city_selected_for_article_list".equals(action)){
			BaseCityEntity cityEntity = (BaseCityEntity) intent.getSerializableExtra("data_for_city_fragment_city_entity");
			cur_city_id = cityEntity.propId;
			// Any id other than 10000 sets the flag; for example, id 10000 gives false. The
			// onLoadCityInfo call that follows then resets it from the city level.
			setForSecondPage(cur_city_id!=10000);
			cityPresenter.doLoadTagList();
			cityPresenter.doLoadCityInfo(cur_city_id);
		}
	}
	public void setForSecondPage(boolean isForSecondPage) {
		this.isForSecondPage = isForSecondPage;
		// The null check covers calls made before onViewCreated has built an adapter.
		if(cityFragmentAdapter!=null){
			cityFragmentAdapter.setForSecondPage(isForSecondPage);
		}
	}
}
