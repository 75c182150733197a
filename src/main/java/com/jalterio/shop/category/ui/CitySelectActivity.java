/*
 * Lets the user drill down through a province, city, district and town hierarchy taken from
 * PCDTData, shown in a four-column grid, and reports the chosen area in one of four ways picked by
 * the "data_for_city_select_type" extra. Taps go through onItemClick to showNextLevelData, which
 * records the pick at each level, fills the next level's list and copies it into tmpData, the list
 * the adapter shows; the tabs at the top re-show a level that is already filled. Confirming runs
 * finishSelect, which either broadcasts at once or asks the presenter to load products or articles
 * or to update the hometown; the presenter then calls one of the ICitySelectView callbacks, which
 * broadcast or toast and close the screen. Category and city modes also show earlier picks, stored
 * through SelectCityUtils, as tappable tags. Entities taken from PCDTData have isChecked and
 * isOpen set on them, and onDestroy resets those flags.
 */
package com.jalterio.shop.category.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.SelectAreaEntity;
import com.jalterio.shop.category.util.SelectCityUtils;
import com.jalterio.shop.city.adapter.CitySelectAdapter;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.city.presenter.CitySelectPresenter;
import com.jalterio.shop.city.presenter.ICitySelectPresenter;
import com.jalterio.shop.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements CitySelectAdapter.OnItemClickListener, ICitySelectView {

    /*选择区域类型,产品列表,用户绑定家乡,登陆绑定家乡,城市选择*/
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_USER_INFO = 2;
    public static final int VIEW_TYPE_LOGIN = 3;
    public static final int VIEW_TYPE_CITY = 4;
    /**
     * Values of cur_data_show_type, naming which level tmpData currently shows; they follow the
     * order of the four tabs.
     */
    private static final int DATA_TYPE_PROVINCE = 1;
    private static final int DATA_TYPE_CITY = 2;
    private static final int DATA_TYPE_DISTRICT = 3;
    private static final int DATA_TYPE_TOWN = 4;

    @BindView(R.id.lrv_select_area)
    RecyclerView select_area_LRV;
    @BindView(R.id.tv_confirm_city)
    TextView confirm_area_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;
    @BindView(R.id.tv_select_city)
    TextView select_title_TV;
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_province)
    TextView province_TV;
    @BindView(R.id.tv_city)
    TextView city_TV;
    @BindView(R.id.tv_distinct)
    TextView distinct_TV;
    @BindView(R.id.tv_town)
    TextView town_TV;
    @BindView(R.id.tv_expand)
    TextView expand_TV;
    @BindView(R.id.fl_city_select_history)
    FlowLayout history_FL;
    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout return_RL;
    @BindView(R.id.iv_select_area_delete)
    ImageView delete_area_IV;
    @BindView(R.id.rl_city_select_history_container)
    RelativeLayout historyContainer_RL;

    /**
     * Shows tmpData; how many rows it draws is set separately through setItemCount.
     */
    CitySelectAdapter citySelectAdapter;
    private List<BaseCityEntity> provinces;
    private List<BaseCityEntity> cities;
    private List<BaseCityEntity> districts;
    private List<BaseCityEntity> towns;
    /**
     * Shared entities that were closed before this screen marked them open; restored on exit.
     */
    private List<BaseCityEntity> closedEntities = new ArrayList<>();
    /**
     * The list on screen, always refilled by copying one level list, so clearing it leaves
     * provinces, cities, districts and towns intact.
     */
    private List<BaseCityEntity> tmpData;
    private ICitySelectPresenter citySelectPresenter;

    /**
     * History entries, created only in category and city modes by initData.
     */
    ArrayList<SelectAreaEntity> areaList;
    SelectAreaEntity selectAreaEntity;

    /**
     * The entity finishSelect reports; null until a grid tap or set from a history tag.
     */
    BaseCityEntity cur_select_entity;
    /**
     * Each level's pick is kept so getCurSelectCityName and goToUserInfoActivity can build the
     * full place name.
     */
    private BaseCityEntity cur_select_province;
    private BaseCityEntity cur_select_city;
    private BaseCityEntity cur_select_district;
    private BaseCityEntity cur_select_town;

    /**
     * Filled from a history tag or by finishSelect; 10000 is also the id given to the country-wide
     * "全部" entry.
     */
    public int select_propId = 10000;
    public String select_propName = "";
    private int current_type = VIEW_TYPE_CATEGORY;
    private int cur_data_show_type = DATA_TYPE_PROVINCE;
    /**
     * When true, each level gets a leading "全部" entry and taps on entries with isOpen 0 are
     * refused.
     */
    private boolean hasAllItem = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ButterKnife.bind(this);
        // Created before init because the confirm and callback paths call into it.
        citySelectPresenter = new CitySelectPresenter(this);
        current_type = VIEW_TYPE_CATEGORY;
        init();
    }

    /**
     * Order matters: initIntent sets current_type, which every later step reads; initParams
     * creates the lists and adapter that initData fills; initData fills tmpData before initRV
     * hands it to the adapter.
     */
    private void init() {
        initIntent();
        initParams();
        initTitle();
        initData();
        initRV();
        initViews();
    }

    private void initParams() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        towns = new ArrayList<>();
        tmpData = new ArrayList<>();
        citySelectAdapter = new CitySelectAdapter(this);
    }

    /**
     * Hometown modes show every entry at once through updateViews and hide the history and expand
     * controls; login mode also hides the back button.
     */
    private void initViews() {
        if (current_type == VIEW_TYPE_CATEGORY || current_type == VIEW_TYPE_CITY) {
            historyContainer_RL.setVisibility(View.VISIBLE);
            historyContainer_RL.setEnabled(true);
        } else {
            updateViews();
            historyContainer_RL.setVisibility(View.GONE);
            historyContainer_RL.setEnabled(false);
            expand_TV.setVisibility(View.GONE);
            expand_TV.setEnabled(false);
            if (current_type == VIEW_TYPE_LOGIN) {
                return_RL.setVisibility(View.GONE);
                return_RL.setEnabled(false);
            }
        }
    }

    private void initIntent() {
        // Falls back to category mode when the extra is missing.
        current_type = getIntent().getIntExtra("data_for_city_select_type", VIEW_TYPE_CATEGORY);
    }

    private void initData() {
        if (current_type == VIEW_TYPE_CATEGORY || current_type == VIEW_TYPE_CITY) {
            clearTagStatus();
            areaList = new ArrayList<>();
            // History is loaded from SelectCityUtils and drawn as tags only when it has entries.
            areaList.addAll(SelectCityUtils.getAreaKeyWords());
            if (areaList != null && areaList.size() > 0) {
                generateFlowLayout(areaList);
            }
        }
        // The mode decides whether the adapter works for products and whether "全部" entries exist;
        // login and user-info modes have none.
        switch (current_type) {
            case VIEW_TYPE_CATEGORY:
                hasAllItem = true;
                citySelectAdapter.setForProduct(true);
                break;
            case VIEW_TYPE_LOGIN:
            case VIEW_TYPE_USER_INFO:
                citySelectAdapter.setForProduct(false);
                hasAllItem = false;
                break;
            case VIEW_TYPE_CITY:
                citySelectAdapter.setForProduct(false);
                hasAllItem = true;
                break;
            default:
                break;
        }
        generateData();
    }

    private void generateData() {
        if (provinces == null) provinces = new ArrayList<>();
        // The "全部" entry uses id 10000 at level 1 and is always open. Jiangsu is then moved to
        // index 1, just after it; for example, found at index 12, it is removed and reinserted at
        // 1, shifting entries 1 to 11 down one.
        provinces.addAll(PCDTData.getInstance().getProvinceData());
        if (hasAllItem) {
            BaseCityEntity allCountry = new BaseCityEntity(10000, "全部", 10000, 1, new ArrayList<>());
            allCountry.isOpenProd = 1;
            allCountry.isOpen = 1;
            provinces.add(0, allCountry);
            BaseCityEntity temp = new BaseCityEntity();
            int index = -1;
            for (int i = 0; i < provinces.size(); i++) {
                if ("江苏省".equals(provinces.get(i).propName)) {
                    temp = provinces.get(i);
                    index = i;
                    break;
                }
            }
            if (index > 0) {
                provinces.remove(index);
                provinces.add(1, temp);
            }
        } else {
            // Without "全部" entries every province is marked open.
            for (BaseCityEntity province : provinces) {
                province.isOpen = 1;
            }
        }
        // tmpData gets a copy of provinces, so the first screen shows the province level.
        tmpData.clear();
        tmpData.addAll(provinces);
    }

    private void clearTagStatus() {
        province_TV.setTextColor(getResources().getColor(R.color.color_c4));
        city_TV.setTextColor(getResources().getColor(R.color.color_c4));
        distinct_TV.setTextColor(getResources().getColor(R.color.color_c4));
        town_TV.setTextColor(getResources().getColor(R.color.color_c4));
    }

    private void initRV() {
        citySelectAdapter.setOnItemClickListener(this);
        // Four columns, laid out vertically.
        select_area_LRV.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        select_area_LRV.setAdapter(citySelectAdapter);
        // The adapter is handed tmpData itself; later steps clear and refill that same list and
        // then refresh the adapter.
        citySelectAdapter.setDataItems(tmpData);
        showCertainTag();
    }

    private void initTitle() {
        // Draws the heading in fake bold through its paint.
        TextPaint tp = select_title_TV.getPaint();
        tp.setFakeBoldText(true);
        confirm_area_TV.setText("确定");
        if (current_type == VIEW_TYPE_CATEGORY || current_type == VIEW_TYPE_CITY) {
            select_title_TV.setText("选择城市");
            title_TV.setText("选择城市");
        } else {
            select_title_TV.setText("选择故乡");
            title_TV.setText("选择故乡");
        }
        right_TV.setEnabled(false);
        right_TV.setVisibility(View.GONE);

    }

    //点击事件
    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_confirm_city, R.id.tv_province, R.id.tv_city, R.id.tv_distinct, R.id.tv_town, R.id.tv_expand, R.id.iv_select_area_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_confirm_city:
                finishSelect();
                break;
            case R.id.tv_province:
                // Tab taps switch only to a level whose list already has entries; see refreshData.
                refreshData(DATA_TYPE_PROVINCE);
                break;
            case R.id.tv_city:
                refreshData(DATA_TYPE_CITY);
                break;
            case R.id.tv_distinct:
                refreshData(DATA_TYPE_DISTRICT);
                break;
            case R.id.tv_town:
                refreshData(DATA_TYPE_TOWN);
                break;
            case R.id.tv_expand:
                if (current_type == VIEW_TYPE_CATEGORY || current_type == VIEW_TYPE_CITY) {
                    // The collapsed state is recognised only by an item count of exactly 12, which
                    // updateViews sets whenever tmpData holds more than 12 entries. For example,
                    // 34 entries collapse to 12 and expand to all 34.
                    if (citySelectAdapter.getItemCount() == 12) {
                        citySelectAdapter.setItemCount(tmpData.size());
                        citySelectAdapter.notifyDataSetChanged();
                        expand_TV.setText("收起");
                    } else {
                        citySelectAdapter.setItemCount(12);
                        citySelectAdapter.notifyDataSetChanged();
                        expand_TV.setText("展开");
                    }
                }
                break;
            case R.id.iv_select_area_delete:
                // Clears the in-memory list, the stored history and the drawn tags together.
                areaList.clear();
                SelectCityUtils.clearHistoryArea();
                history_FL.removeAllViews();
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the tab already shown does nothing, and a level with no entries leaves both tmpData
     * and the tab unchanged. For example, before any province is tapped, cities is empty, so the
     * city tab does nothing.
     */
    private void refreshData(int type) {
        boolean canClick = false;
        if (cur_data_show_type != type) {
            switch (type) {
                case DATA_TYPE_PROVINCE:
                    canClick = refreshRealData(provinces);
                    break;
                case DATA_TYPE_CITY:
                    canClick = refreshRealData(cities);
                    break;
                case DATA_TYPE_DISTRICT:
                    canClick = refreshRealData(districts);
                    break;
                case DATA_TYPE_TOWN:
                    canClick = refreshRealData(towns);
                    break;
            }
            if (canClick) {
                cur_data_show_type = type;
                updateViews();
            }
        }
    }

    /**
     * Returns true only when it replaced tmpData's contents with a non-empty list.
     */
    private boolean refreshRealData(List<BaseCityEntity> baseList) {
        boolean shouldClick = false;
        if (baseList != null && baseList.size() > 0) {
            tmpData.clear();
            tmpData.addAll(baseList);
            shouldClick = true;
        }
        return shouldClick;
    }

    private void finishSelect() {
        finishSelect(false);
    }

    /**
     * A history pick builds the result from select_propName and select_propId alone, with no need
     * for the level picks; otherwise the name is assembled from the level picks by
     * getCurSelectCityName.
     */
    private void finishSelect(boolean isHistory) {
        if (isHistory) {
            selectAreaEntity = new SelectAreaEntity(select_propName, select_propId);
            cur_select_entity = new BaseCityEntity();
            cur_select_entity.propName = select_propName;
            cur_select_entity.propId = select_propId;
        } else if (cur_select_entity != null) {
            selectAreaEntity = new SelectAreaEntity(getCurSelectCityName(cur_select_entity.level), cur_select_entity.propId);
            select_propName = selectAreaEntity.propName;
        }
        switch (current_type) {
            case VIEW_TYPE_CATEGORY:
                // Category mode needs some selection before loading products.
                if (cur_select_entity == null) {
                    GlobalUtil.shortToast("您还没有选择城市!");
                } else {
                    goToBackCategory();
                }
                break;
            case VIEW_TYPE_CITY:
                // City mode checks for a selection inside goToCityFragment.
                goToCityFragment();
                break;
            case VIEW_TYPE_LOGIN:
            case VIEW_TYPE_USER_INFO:
                // A hometown is accepted only at level 5, or at level 4 when that entity has no
                // towns below it. Every other level, including the "全部" entries, gets the toast
                // instead.
                if (cur_select_entity != null && cur_select_entity.level != 5 && !(cur_select_entity.level == 4 && (cur_select_entity.children == null || cur_select_entity.children.size() == 0))) {
                    GlobalUtil.shortToast("家乡必须选择到最低一层哦~");
                } else {
                    if (citySelectPresenter == null || selectAreaEntity == null) {
                        GlobalUtil.shortToast("您还没有选择家乡哦!");
                    } else {
                        if (current_type == VIEW_TYPE_LOGIN) {  //登陆页面直接修改
                            // Login mode updates the hometown through the presenter, whose success
                            // callback is upHomeTown.
                            citySelectPresenter.doUpdateHomeInfo(selectAreaEntity.propId);
                        } else {  //拼装完成后传给用户信息改
                            goToUserInfoActivity();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void goToUserInfoActivity() {
        SelectAreaEntity entity = new SelectAreaEntity();
        // Level 4 joins the province, city and district names with spaces, and level 5 adds the
        // town, giving for example "A B C D"; the id is always that of the chosen entity.
        if (cur_select_entity.level == 4) {
            entity.propName = cur_select_province.propName + " " + cur_select_city.propName + " " + cur_select_district.propName;
        } else if (cur_select_entity.level == 5) {
            entity.propName = cur_select_province.propName + " " + cur_select_city.propName + " " + cur_select_district.propName + " " + cur_select_town.propName;
        }
        entity.propId = cur_select_entity.propId;
        Intent intent = new Intent();
        intent.setAction("action_select_hometown_for_user_info");
        intent.putExtra("data_for_user_info_update_home_town_entity", entity);
        LocalBroadcasts.sendLocalBroadcast(intent);
        finish();
    }

    private void goToCityFragment() {
        if (cur_select_entity != null && selectAreaEntity != null) {
            saveSearchHistory();
            // The country-wide entry's id 10000 skips the presenter and reports straight away; the
            // "全部" entries at lower levels carry their parent's id and go through the presenter.
            if (cur_select_entity.propId == 10000) {
                haveArticleList();
            } else {
                citySelectPresenter.doLoadArticleList(cur_select_entity.propId);
            }
        } else {
            GlobalUtil.shortToast("您还没有选择任何城市哦");
        }
    }

    private void goToBackCategory() {
        saveSearchHistory();
        if (cur_select_entity.propId == 10000) {
            haveProductData();
        } else {
            citySelectPresenter.doLoadProductList(cur_select_entity.propId);
        }
    }

    /**
     * Appends the current pick unless the stored list already contains it, then saves the list
     * with a comma separator.
     */
    private void saveSearchHistory() {
        ArrayList<SelectAreaEntity> historyList = SelectCityUtils.getAreaKeyWords();
        if (selectAreaEntity != null) {
            if (historyList.size() == 0) {
                historyList.add(selectAreaEntity);
                SelectCityUtils.saveHistory(historyList, ",");
            } else {
                if (!historyList.contains(selectAreaEntity)) {
                    historyList.add(selectAreaEntity);
                    SelectCityUtils.saveHistory(historyList, ",");
                }
            }
        }
    }

    /**
     * Each tag keeps its own index, so a tap reports that entry's name and id through the history
     * path of finishSelect.
     */
    public void generateFlowLayout(ArrayList<SelectAreaEntity> list) {
        history_FL.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final int x = i;
            final String tempStr = list.get(i).propName;
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_select_city_item, history_FL, false);
            tv.setText(tempStr);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select_propName = tempStr;
                    select_propId = list.get(x).propId;
                    finishSelect(true);
                }
            });
            history_FL.addView(tv);
        }
    }

    //点击具体item回调
    @Override
    public void onItemClick(int position, BaseCityEntity entity) {
        // Entries that are not open are refused only when "全部" entries exist. A "全部" tap finishes
        // at once with that entry as the pick; any other tap opens the next level.
        if (hasAllItem && entity.isOpen == 0) {
            GlobalUtil.shortToast(entity.propName + "暂未开通，尽请期待~");
        } else {
            cur_select_entity = entity;
            if ("全部".equals(entity.propName)) {
                finishSelect();
            } else {
                showNextLevelData(position);
            }
        }
    }

    /**
     * Names are joined with no separator. A level-1 pick, the country-wide "全部", uses its own
     * name; the "全部" in the city list has level 2 and is named after its province alone. Any
     * unknown level gives "全国".
     */
    private String getCurSelectCityName(int level) {
        String propName;
        switch (level) {
            case 1:
                propName = cur_select_entity.propName;
                break;
            case 2:
                propName = cur_select_province.propName;
                break;
            case 3:
                propName = cur_select_province.propName + cur_select_city.propName;
                break;
            case 4:
                propName = cur_select_province.propName + cur_select_city.propName + cur_select_district.propName;
                break;
            case 5:
                propName = cur_select_province.propName + cur_select_city.propName + cur_select_district.propName + cur_select_town.propName;
                break;
            default:
                propName = "全国";
                break;
        }
        return propName;
    }

    //根据坐标,展示相应地址和标签
    private void showNextLevelData(int position) {
        // At each level: record the pick, mark it checked, fill the next list from its children
        // (possibly empty), put a "全部" entry in front, show that list and move to its tab. For
        // example, a province with id P gives a city-list "全部" with id P at level 2, so choosing
        // it reports the province.
        switch (cur_data_show_type) {
            case DATA_TYPE_PROVINCE:
                cur_select_province = provinces.get(position);
                updateCurListStatus(position, provinces);
                cities.clear();
                cities.addAll(getChildrenList(position, provinces));
                if (hasAllItem) {
                    BaseCityEntity entity = new BaseCityEntity(cur_select_province.propId, "全部", cur_select_province.parentId, 2, new ArrayList<>());
                    entity.isOpen = 1;
                    entity.isOpenProd = 1;
                    cities.add(0, entity);
                }
                tmpData.clear();
                tmpData.addAll(cities);
                province_TV.setText(cur_select_province.propName);
                cur_data_show_type = DATA_TYPE_CITY;
                break;
            case DATA_TYPE_CITY:
                cur_select_city = cities.get(position);
                updateCurListStatus(position, cities);
                districts.clear();
                districts.addAll(getChildrenList(position, cities));
                if (hasAllItem) {
                    BaseCityEntity entity = new BaseCityEntity(cur_select_city.propId, "全部", cur_select_city.parentId, 3, new ArrayList<>());
                    entity.isOpen = 1;
                    entity.isOpenProd = 1;
                    districts.add(0, entity);
                }
                tmpData.clear();
                tmpData.addAll(districts);
                city_TV.setText(cur_select_city.propName);
                cur_data_show_type = DATA_TYPE_DISTRICT;
                break;
            case DATA_TYPE_DISTRICT:
                cur_select_district = districts.get(position);
                updateCurListStatus(position, districts);
                towns.clear();
                towns.addAll(getChildrenList(position, districts));
                if (hasAllItem) {
                    BaseCityEntity entity = new BaseCityEntity(cur_select_district.propId, "全部", cur_select_district.parentId, 4, new ArrayList<>());
                    entity.isOpen = 1;
                    entity.isOpenProd = 1;
                    towns.add(0, entity);
                }
                tmpData.clear();
                tmpData.addAll(towns);
                distinct_TV.setText(cur_select_district.propName);
                cur_data_show_type = DATA_TYPE_TOWN;
                break;
            case DATA_TYPE_TOWN:
                cur_select_town = towns.get(position);
                // At the town level the tapped town becomes the final pick and the selection
                // finishes instead of going deeper.
                cur_select_entity = cur_select_town;
                updateCurListStatus(position, towns);
                finishSelect();
                break;
            default:
                break;
        }
        // Runs after every level, so a later confirm or history save uses the name and id of the
        // latest pick.
        selectAreaEntity = new SelectAreaEntity(getCurSelectCityName(cur_select_entity.level), cur_select_entity.propId);
        updateViews();
    }

    /**
     * Category and city modes show at most 12 entries plus an expand control; hometown modes show
     * every entry.
     */
    private void updateViews() {
        showCertainTag();
        if (current_type == VIEW_TYPE_CATEGORY || current_type == VIEW_TYPE_CITY) {
            expand_TV.setVisibility(tmpData.size() > 12 ? View.VISIBLE : View.GONE);
            citySelectAdapter.setItemCount(tmpData.size() > 12 ? 12 : tmpData.size());
            citySelectAdapter.notifyDataSetChanged();
            expand_TV.setText(tmpData.size() > 12 ? "展开" : "手气");
            citySelectAdapter.setDataItems(tmpData);
            // For 12 or fewer entries this leaves the expand control INVISIBLE, replacing the GONE
            // set just above.
            setExpandTV(tmpData.size());
        } else {
            citySelectAdapter.setItemCount(tmpData.size());
            citySelectAdapter.setDataItems(tmpData);
        }
    }

    /**
     * Unchecks every entry of the level, then checks the one at position, so at most one is
     * checked per level.
     */
    private void updateCurListStatus(int position, List<BaseCityEntity> baseList) {
        if (baseList != null && baseList.size() > 0) {
            for (BaseCityEntity entity : baseList) {
                entity.isChecked = false;
            }
            BaseCityEntity tempEntity = baseList.get(position);
            tempEntity.isChecked = true;
        }
    }

    /**
     * Returns the parent's own children list, or a new empty list when there are none. In modes
     * without "全部" entries, closed children are opened and remembered in closedEntities so
     * onDestroy can close them again.
     */
    private List<BaseCityEntity> getChildrenList(int position, List<BaseCityEntity> baseList) {
        List<BaseCityEntity> children;
        if (baseList != null && baseList.size() > 0 && baseList.get(position).children != null && baseList.get(position).children.size() > 0) {
            if (!hasAllItem) {
                for (BaseCityEntity entity : baseList.get(position).children) {
                    if (entity.isOpen == 0) closedEntities.add(entity);
                    entity.isOpen = 1;
                }
            }
            children = baseList.get(position).children;
        } else {
            children = new ArrayList<>();
        }
        return children;
    }

    //标识省/城市/区/街道
    private void showCertainTag() {
        // Greys all four tabs, then highlights the one for the level shown.
        clearTagStatus();
        switch (cur_data_show_type) {
            case DATA_TYPE_PROVINCE:
                province_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
                break;
            case DATA_TYPE_CITY:
                city_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
                break;
            case DATA_TYPE_DISTRICT:
                distinct_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
                break;
            case DATA_TYPE_TOWN:
                town_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
                break;
            default:
                break;
        }
    }

    //数量超过12时显示展开按钮
    public void setExpandTV(int count) {
        // More than 12 entries enables and shows the control; otherwise it is disabled and hidden
        // while keeping its space.
        if (count > 12) {
            expand_TV.setEnabled(true);
            expand_TV.setVisibility(View.VISIBLE);
        } else {
            expand_TV.setEnabled(false);
            expand_TV.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void haveProductData() {
        HomeIdData.getInstance().setHomeId(cur_select_entity.propId);
        if (!"全部".equals(cur_select_entity.propName)) {
            HomeIdData.getInstance().setCityName(cur_select_entity.propName);
        }
        Intent intent = new Intent();
        intent.setAction("action_city_selected_for_category");
        LocalBroadcasts.sendLocalBroadcast(intent);
        finish();
    }

    @Override
    public void noProductData() {
        // Names the area from select_propName, which finishSelect fills before the presenter is
        // called.
        GlobalUtil.shortToast(select_propName + "暂无商品,敬请期待!");
        finish();
    }

    @Override
    public void upHomeTown() {
        GlobalUtil.shortToast("故乡设定成功");
        if (selectAreaEntity != null) {
            Intent intentUp = new Intent();
            intentUp.putExtra("data_for_user_info_update_home_town_entity", selectAreaEntity);
            intentUp.setAction("action_select_hometown_for_login");
            LocalBroadcasts.sendLocalBroadcast(intentUp);
            finish();
        }
    }

    @Override
    public void haveArticleList() {
        saveSearchHistory();
        HomeIdData.getInstance().setHomeId(cur_select_entity.propId);
        Intent intent = new Intent();
        intent.setAction("action_city_selected_for_article_list");
        intent.putExtra("data_for_city_fragment_city_entity", cur_select_entity);
        LocalBroadcasts.sendLocalBroadcast(intent);
        finish();
    }

    @Override
    public void noArticleList() {
        // Closes the screen as the product-empty path does.
        GlobalUtil.shortToast("该地区暂无文章~");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the picks, unchecks every entry in the four level lists, and sets isOpen back to 0
        // on the entries that getChildrenList opened.
        selectAreaEntity = null;
        cur_select_entity = null;
        cur_select_province = null;
        cur_select_city = null;
        cur_select_district = null;
        cur_select_town = null;
        for (BaseCityEntity province : provinces) {
            province.isChecked = false;
        }

        for (BaseCityEntity city : cities) {
            city.isChecked = false;
        }

        for (BaseCityEntity district : districts) {
            district.isChecked = false;
        }

        for (BaseCityEntity town : towns) {
            town.isChecked = false;
        }

        for (BaseCityEntity entity : closedEntities) {
            entity.isOpen = 0;
        }
        super.onDestroy();
    }
}
