/*
 * Shows a bottom PopupWindow with cascading wheels for picking a province, a city and, when type
 * is 0, a district from PCDTData. initData flattens the province tree once into a name array and
 * lookup maps, and the wheels then read only those. Turning a wheel calls onChanged, which refills
 * the lower wheels through updateCities and updateAreas and keeps the current-name fields in step.
 * Confirm reports the chosen names and an id to the PCDChangedListener and dismisses the popup;
 * the context must be an Activity because its window attributes are changed.
 */
package com.jalterio.shop.mine.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.mine.views.CustomWheelView.OnWheelChangedListener;
import com.jalterio.shop.mine.views.CustomWheelView.WheelView;
import com.jalterio.shop.mine.views.CustomWheelView.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PCDSelectorView implements OnWheelChangedListener, View.OnClickListener {
    private String mCurrentDistrictName = "";
    private String[] mProvinceDatas;
    /**
     * Keyed by cityKey(province, city) and holds district names only; mCity_disMap keeps the
     * matching entities whose propId confirm needs.
     */
    private Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /**
     * Keyed by province name alone; each array follows the order of that province's children list,
     * which confirm relies on when it indexes provinces by wheel position.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    private LinearLayout wheel_layout;
    private View wlv_district_layout;
    private String mCurrentProvinceName = "";
    private String mCurrentCityName = "";
    private List<BaseCityEntity> mCurrentDisList;
    private Context mContext;
    private TextView comfirm_TV;
    private List<BaseCityEntity> provinces;
    private WheelView c_WSV;
    public PopupWindow mPopupWindow;
    private WheelView p_WSV;
    private TextView cancle_TV;
    public PCDChangedListener mPCDChangedListener;
    private WheelView d_WSV;
    private View outerView;
    private int type;//0:显示省市区 其他:只显示省市
    /**
     * Attributes of the host Activity's window; onClick and show set alpha to 1 before applying
     * them.
     */
    private WindowManager.LayoutParams layoutParams;

    private Map<String, List<BaseCityEntity>> mCity_disMap = new HashMap<>();

    private static String cityKey(String province, String city) {
        // Joins with a bar, so province "P" and city "C" give "P|C".
        return province + "|" + city;
    }

    public PCDSelectorView(Context context,int type) {
        this.type =type;
        mContext = context;
        // The cast throws unless the context is an Activity. Order matters: initData fills
        // mProvinceDatas before initView builds adapters from it, and initView must create the
        // wheels before setListener and setData use them.
        layoutParams = ((Activity)mContext).getWindow().getAttributes();
        initData();
        initView();
        setListener();
        setData();
    }

    public PCDSelectorView(Context context) {
        this(context, 0);
    }

    private void setData() {
        p_WSV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mProvinceDatas));
        // 设置可见条目数量
        p_WSV.setVisibleItems(7);
        // Cyclic wheels wrap from the last item back to the first.
        p_WSV.setCyclic(true);
        c_WSV.setVisibleItems(7);
        c_WSV.setCyclic(true);
        d_WSV.setVisibleItems(7);
        d_WSV.setCyclic(true);
        updateCities();
        updateAreas();
    }

    private void setListener() {
        p_WSV.addChangingListener(this);
        c_WSV.addChangingListener(this);
        d_WSV.addChangingListener(this);
        cancle_TV.setOnClickListener(this);
        comfirm_TV.setOnClickListener(this);
    }

    private void initData() {
        provinces = new ArrayList<>();
        provinces.addAll(PCDTData.getInstance().getProvinceData());
        // The first province, city and district give the starting names before any wheel exists.
        if (provinces != null && !provinces.isEmpty()) {
            mCurrentProvinceName = provinces.get(0).propName;
            List<BaseCityEntity> cityList = provinces.get(0).children;
            if (cityList != null && !cityList.isEmpty()) {
                mCurrentCityName = cityList.get(0).propName;
                mCurrentDisList = cityList.get(0).children;
                List<BaseCityEntity> districtList = cityList.get(0).children;
                if (!districtList.isEmpty()) {
                    mCurrentDistrictName = districtList.get(0).propName;
                }
            }
        }

        // One pass over the tree fills all three maps; for each city, its district entity list and
        // names array are stored under the same cityKey.
        mProvinceDatas = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            // 遍历所有省的数据
            mProvinceDatas[i] = provinces.get(i).propName;
            List<BaseCityEntity> cityList = provinces.get(i).children;
            String[] cityNames = new String[cityList.size()];
            for (int j = 0; j < cityList.size(); j++) {
                // 遍历省下面的所有市的数据
                cityNames[j] = cityList.get(j).propName;
                List<BaseCityEntity> currentDistinctList = cityList.get(j).children;
                List<BaseCityEntity> districtList = cityList.get(j).children;
                // Cities are keyed by province and city name, so cities with the same name in
                // different provinces keep separate entries.
                mCity_disMap.put(cityKey(provinces.get(i).propName, cityNames[j]),currentDistinctList);
                String[] distrinctNameArray = new String[districtList.size()];
                for (int k = 0; k < districtList.size(); k++) {
                    distrinctNameArray[k] = districtList.get(k).propName;
                }
                mDistrictDatasMap.put(cityKey(provinces.get(i).propName, cityNames[j]), distrinctNameArray);
            }
            mCitisDatasMap.put(provinces.get(i).propName, cityNames);
        }
    }

    private void initView() {
        outerView = LayoutInflater.from(mContext).inflate(R.layout.pw_province_selector, null);
        cancle_TV = (TextView) outerView.findViewById(R.id.tv_search);
        comfirm_TV = (TextView) outerView.findViewById(R.id.tv_confirm);
        p_WSV = (WheelView) outerView.findViewById(R.id.wlv_province);
        c_WSV = (WheelView) outerView.findViewById(R.id.wlv_city);
        wheel_layout = (LinearLayout)outerView.findViewById(R.id.wheel_layout);
        wlv_district_layout = outerView.findViewById(R.id.wlv_district_layout);

        /*设置类型*/
        if(type == 0){
            // type 0 shows three equal-weight columns; any other type hides the district column
            // and splits the width in two.
            wheel_layout.setWeightSum(3);
            wlv_district_layout.setVisibility(View.VISIBLE);
        }else{
            wheel_layout.setWeightSum(2);
            wlv_district_layout.setVisibility(View.GONE);
        }

        d_WSV = (WheelView) outerView.findViewById(R.id.wlv_district);
        p_WSV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mProvinceDatas));
        // 设置可见条目数量
        p_WSV.setVisibleItems(7);
        c_WSV.setVisibleItems(7);
        d_WSV.setVisibleItems(7);
        updateCities();
        updateAreas();

        // Full width, content height and focusable; on API 23 and above, focus and outside touches
        // are switched off again.
        mPopupWindow = new PopupWindow(outerView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
        }
        mPopupWindow.setAnimationStyle(R.style.bottom_dialog_anim_style);
    }

    private void updateCities() {
        // Reads the province wheel's index, refills the city wheel, moves it to the first city and
        // cascades to updateAreas. A province missing from the map shows one blank city.
        int pCurrent = p_WSV.getCurrentItem();
        mCurrentProvinceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProvinceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        c_WSV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, cities));
        c_WSV.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        // Re-reads the city from the city wheel's index. A city with no districts gets a single
        // blank entry, so the district wheel is never empty and mCurrentDistrictName becomes "".
        // The district wheel and name always restart at the first entry.
        int pCurrent = c_WSV.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProvinceName)[pCurrent];
        mCurrentDisList = mCity_disMap.get(cityKey(mCurrentProvinceName, mCurrentCityName));
        String[] areas = mDistrictDatasMap.get(cityKey(mCurrentProvinceName, mCurrentCityName));
        if (areas == null || areas.length == 0) {
            areas = new String[]{""};
        }
        d_WSV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, areas));
        d_WSV.setCurrentItem(0);
        mCurrentDistrictName = areas[0];
    }

    public void setDefault(String p, String c, String d) {
        // Does nothing unless all three names are non-empty. Levels are set top-down because each
        // update call resets the wheels below to index 0; a name that isn't found leaves its wheel
        // where it was. The district step only moves the wheel and does not set
        // mCurrentDistrictName itself.
        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c) && !TextUtils.isEmpty(d)) {
            for (int i = 0; i < mProvinceDatas.length; i++) {
                if (p.equals(mProvinceDatas[i])) {
                    p_WSV.setCurrentItem(i);
                    updateCities();
                    updateAreas();
                    break;
                }
            }
            String[] cities = mCitisDatasMap.get(p);
            for (int i = 0; cities != null && i < cities.length; i++) {
                if (c.equals(cities[i])) {
                    c_WSV.setCurrentItem(i);
                    updateAreas();
                    break;
                }
            }
            // Districts are looked up by province and city name.
            String[] districts = mDistrictDatasMap.get(cityKey(p, c));
            for (int i = 0; districts != null && i < districts.length; i++) {
                if (d.equals(districts[i])) {
                    d_WSV.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    public String getPCDValue() {
        // Joins with commas, for example "P,C,D"; a city with no districts ends with a comma and a
        // blank.
        return mCurrentProvinceName + "," + mCurrentCityName + "," +
                mCurrentDistrictName;
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change cascades to city and district; a city change refreshes districts only.
        if (wheel == p_WSV) {
            updateCities();
        } else if (wheel == c_WSV) {
            updateAreas();
        } else if (wheel == d_WSV) {
            // Moving only the district wheel updates the name without rebuilding any adapter. A city
            // with no districts keeps the name "".
            String[] areas = mDistrictDatasMap.get(cityKey(mCurrentProvinceName, mCurrentCityName));
            mCurrentDistrictName = areas.length == 0 ? "" : areas[newValue];

        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons restore full window opacity first.
        layoutParams.alpha = 1f;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
        switch (v.getId()) {
            case R.id.tv_search:
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_confirm:
                if(type == 0) {
                    int rid = 0;
                    // Finds the district's propId by name; with duplicate names the last match
                    // wins. rid stays 0 when nothing matches, and then the listener is not called
                    // but the popup still closes.
                    for (int i = 0; i < mCurrentDisList.size(); i++) {
                        if (mCurrentDisList.get(i).propName.equals(mCurrentDistrictName)) {
                            rid = mCurrentDisList.get(i).propId;
                        }
                    }
                    if (mPCDChangedListener != null && rid != 0) {
                        // Names are joined with spaces here, for example "P C D".
                        mPCDChangedListener.setPCDValue(mCurrentProvinceName + " " + mCurrentCityName + " " + mCurrentDistrictName, rid);
                    }
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                } else {
                    // Province and city only: the listener gets the city's propId.
                    if (mPCDChangedListener != null) {
                        // The id is read from the provinces tree at the two wheel positions, which
                        // matches the shown city because the name arrays were built in the same
                        // order.
                        mPCDChangedListener.setPCDValue(mCurrentProvinceName + " " + mCurrentCityName,
                                provinces.get(p_WSV.getCurrentItem()).children.get(c_WSV.getCurrentItem()).propId);
                    }
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
        }
    }

    public void show(View parent) {
        layoutParams.alpha=1f;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
        // Anchored to the bottom of parent's window with no offset, using
        // bottom_dialog_anim_style.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnPCDChangedListener(PCDChangedListener listener) {
        // Holds a single listener; setting another replaces it, and null stops confirm from
        // reporting.
        mPCDChangedListener = listener;
    }

    public interface PCDChangedListener {
        /**
         * newValue is the space-joined names; rid is a district propId for type 0 and a city
         * propId otherwise.
         */
        void setPCDValue(String newValue,int rid);
    }
}
