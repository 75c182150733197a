/*
 * Runs a keyword search over posts in one of two modes, chosen by an intent extra.
 * Community-search mode calls the presenter's home loaders with the bare keyword. Plate mode sends
 * a keyword/plateId map, where plateId is null for all plates or the current plate's id otherwise.
 * The keyboard search key, a tapped hot word, pull-to-refresh and the scope popup rows start a
 * first-page search, and reaching the list bottom asks for the next page. The presenter answers
 * through the view callbacks, which replace or append adapter rows and end the refresh state,
 * while lifecycle calls are passed on to the adapter's video players.
 */
package com.jalterio.shop.community.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.community.adapter.SearchHotAdapter;
import com.jalterio.shop.community.adapter.SearchListItemAdapter;
import com.jalterio.shop.community.presenter.ISearchCommunityPresenter;
import com.jalterio.shop.community.presenter.SearchCommunityPresenter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCommunityActivity extends BaseActivity implements ISearchCommunityView {

    @BindView(R.id.et_search_flate)
    EditText search_ET;
    @BindView(R.id.lrv_result_search_flate)
    LRecyclerView search_res_LRV;//结果列表
    @BindView(R.id.iv_search_flate_more)
    ImageView flate_more_IV;

    /**
     * Opens the scope popup; it is hidden in community-search mode, so the scope choice only
     * matters in plate mode.
     */
    @BindView(R.id.ll_search_flate_more)
    LinearLayout search_more_LL;
    /**
     * Anchor under which the scope popup drops down.
     */
    @BindView(R.id.view2)
    View view2;

    /**
     * Lists the fixed hot words; tapping one fills the box and runs a search.
     */
    @BindView(R.id.rv_empty)
    RecyclerView rvEmpty;
    /**
     * Hidden by the first-page result callbacks (searchNoData, searchHome, searchFlate) and made
     * visible again only on cancel, just before the screen closes.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Scope for plate-mode searches; only the popup rows change it, and every search path reads it
     * at the moment of the search.
     */
    private int select_status = CURRENT_FLATE;//选择搜索所有板块或当前板块, 默认为当前板块
    public static final int ALL_FLATE = 1;
    public static final int CURRENT_FLATE = 2;
    /**
     * Holds the mode extra; getStringExtra gives null when the extra is absent, which is why each
     * check calls TextUtils.isEmpty before equals.
     */
    String bundle = "";
    /**
     * Sent as a string, e.g. 12 becomes "12"; stays -1 in community-search mode, and also when
     * plate mode gets no id extra, in which case "-1" is sent.
     */
    private int plateId = -1;

    //presenter
    ISearchCommunityPresenter iSearchCommunityPresenter;

    //listview adapter
    SearchListItemAdapter searchListItemAdapter;
    /**
     * Wraps searchListItemAdapter because LRecyclerView takes its own adapter type; every data
     * update in this class goes to the inner adapter.
     */
    LRecyclerViewAdapter lRecyclerViewAdapter;
    //热词adapter
    SearchHotAdapter searchHotAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_search_community);
        ButterKnife.bind(this);
        // The presenter must exist before any listener set up below can fire, since each search
        // path calls it.
        iSearchCommunityPresenter = new SearchCommunityPresenter(this);
        // Runs right after binding because it writes to search_more_LL and search_ET and sets
        // bundle and plateId, which all later search paths read.
        initBundle();
        initPopupWindow();
        initEvent();
        initHotWords();//添加搜索热词
        initRv();
    }

    private void initHotWords() {
        ArrayList<String> hotWordsList = new ArrayList<>();
        hotWordsList.add("本乡美食");
        hotWordsList.add("本乡美食精华帖");
        hotWordsList.add("本乡光影");
        hotWordsList.add("本乡同城");

        searchHotAdapter = new SearchHotAdapter(this);
        searchHotAdapter.setOnHotWordClickListener(new SearchHotAdapter.OnHotWordClickListener() {
            @Override
            public void onHotClick(String word) {
                // Putting the word into the box means later refreshes, load-more requests and
                // scope changes reuse it as the keyword.
                search_ET.setText(word);
                // Reads the keyword back trimmed, so this path builds the same request as the
                // keyboard search key.
                String content = search_ET.getText().toString().trim();
                //判断是否是小区搜索
                if (!TextUtils.isEmpty(bundle) && bundle.equals("community_search_for_community")) {
                    iSearchCommunityPresenter.loadHomeData(content);
                } else {
                    //不是小区搜索,判断是的全部板块还是当前板块
                    if (select_status == ALL_FLATE) {//全部板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        // A null plateId marks an all-plates search; the key is still put, so the
                        // map always has both entries.
                        params.put("plateId", null);
                        iSearchCommunityPresenter.loadFlateData(params);
                    } else {//当前板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        params.put("plateId", "" + plateId);
                        iSearchCommunityPresenter.loadFlateData(params);
                    }
                }
            }
        });

        rvEmpty.setLayoutManager(new LinearLayoutManager(this));
        rvEmpty.setAdapter(searchHotAdapter);

        // A fixed list of four words; nothing in this class reloads or changes it.
        searchHotAdapter.setDatas(hotWordsList);

    }


    private void initRv() {
        search_res_LRV.setLayoutManager(new LinearLayoutManager(this));

        searchListItemAdapter = new SearchListItemAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(this, searchListItemAdapter);

        search_res_LRV.setAdapter(lRecyclerViewAdapter);

        search_res_LRV.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onRefresh() {
                // Reruns the first-page search with the current text and scope, using the same
                // branching as the keyboard search key; the answer replaces the list through
                // searchHome or searchFlate.
                String content = search_ET.getText().toString().trim();
                //判断是否是小区搜索
                if (!TextUtils.isEmpty(bundle) && bundle.equals("community_search_for_community")) {
                    iSearchCommunityPresenter.loadHomeData(content);
                } else {
                    //不是小区搜索,判断是的全部板块还是当前板块
                    if (select_status == ALL_FLATE) {//全部板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        params.put("plateId", null);
                        iSearchCommunityPresenter.loadFlateData(params);
                    } else {//当前板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        params.put("plateId", "" + plateId);
                        iSearchCommunityPresenter.loadFlateData(params);
                    }
                }
            }

            // Left empty because the interface requires these methods, but this screen reacts only
            // to refresh and bottom events.
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onBottom() {
                // Calls the More loaders with the same keyword and scope; their callbacks append
                // rows through addMoreDatas and, unlike the first-page callbacks, do not call
                // refreshComplete.
                String content = search_ET.getText().toString().trim();
                //判断是否是小区搜索
                if (!TextUtils.isEmpty(bundle) && bundle.equals("community_search_for_community")) {
                    iSearchCommunityPresenter.loadHomeMoreData(content);
                } else {
                    //不是小区搜索,判断是的全部板块还是当前板块
                    if (select_status == ALL_FLATE) {//全部板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        params.put("plateId", null);
                        iSearchCommunityPresenter.loadFlateMoreData(params);
                    } else {//当前板块
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", content);
                        params.put("plateId", "" + plateId);
                        iSearchCommunityPresenter.loadFlateMoreData(params);
                    }
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

    }

    private void initBundle() {
        // The extra's key and its expected value are the same string, so community-search mode is
        // on only when the caller put that string under that key.
        bundle = getIntent().getStringExtra("community_search_for_community");
        if (!TextUtils.isEmpty(bundle) && bundle.equals("community_search_for_community")) {
            // With the scope button hidden, select_status can never change in this mode, and
            // plateId is never read from the intent.
            search_more_LL.setVisibility(View.GONE);
        } else {
            search_ET.setHint("主题标题的关键字");
            // Defaults to -1 when the caller gave no plate id.
            plateId = getIntent().getIntExtra("data_flate_for_search_plateId", -1);
        }
    }


    PopupWindow mPopupWindow;
    RelativeLayout all_flate_RL;
    RelativeLayout current_flate_RL;

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_search_flate_options, null, false);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);

        all_flate_RL = (RelativeLayout) view.findViewById(R.id.rl_pop_search_all_flate);
        current_flate_RL = (RelativeLayout) view.findViewById(R.id.rl_pop_current_flate);

        all_flate_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scope is stored first so later refreshes and load-more requests use it; the
                // search reruns only if the box holds text, otherwise just the scope changes.
                select_status = ALL_FLATE;
                dismissPopupWindow();
                if (!TextUtils.isEmpty(search_ET.getText().toString().trim())) {
                    String content = search_ET.getText().toString().trim();
                    Map<String, String> params = new HashMap<>();
                    params.put("keyword", content);
                    params.put("plateId", null);
                    iSearchCommunityPresenter.loadFlateData(params);
                }
            }
        });

        current_flate_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the all-plates row, but the map carries the current plateId instead of
                // null.
                select_status = CURRENT_FLATE;
                dismissPopupWindow();
                if (!TextUtils.isEmpty(search_ET.getText().toString().trim())) {
                    String content = search_ET.getText().toString().trim();
                    Map<String, String> params = new HashMap<>();
                    params.put("keyword", content);
                    params.put("plateId", "" + plateId);
                    iSearchCommunityPresenter.loadFlateData(params);
                }
            }
        });

    }

    private void showOptionDialog(View v) {
        // Works as a toggle: a second tap on the scope button closes the open popup instead of
        // reopening it.
        boolean isShowing = mPopupWindow.isShowing();
        if (isShowing) {
            dismissPopupWindow();
        } else {
            // Drops below view2, shifted 32 pixels to the right.
            mPopupWindow.showAsDropDown(v, 32, 0);
        }
    }

    private void dismissPopupWindow() {
        // Does nothing when the popup is missing or already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    private void initEvent() {
        search_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true; any
                // other action returns false, so the EditText handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        // Hides the keyboard before searching so it does not cover the results.
                        inputMethodManager.hideSoftInputFromWindow(
                                SearchCommunityActivity.this.getCurrentFocus().getWindowToken(), 0);
                    }

                    //拿到输入的内容
                    String content = search_ET.getText().toString().trim();
                    if (!TextUtils.isEmpty(bundle) && bundle.equals("community_search_for_community")) {
                        // Unlike the popup rows, this path searches even when the trimmed text is
                        // empty.
                        iSearchCommunityPresenter.loadHomeData(content);
                    } else {
                        if (select_status == ALL_FLATE) {//全部板块
                            Map<String, String> params = new HashMap<>();
                            params.put("keyword", content);
                            params.put("plateId", null);
                            iSearchCommunityPresenter.loadFlateData(params);
                        } else {//当前板块
                            Map<String, String> params = new HashMap<>();
                            params.put("keyword", content);
                            params.put("plateId", "" + plateId);
                            iSearchCommunityPresenter.loadFlateData(params);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.ll_search_flate_more, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_flate_more:
                if (mPopupWindow != null) {
                    // The popup anchors to view2, not to the tapped view.
                    showOptionDialog(view2);
                }
                break;
            case R.id.tv_cancel:
                // Cancel empties the list, ends any running refresh, clears the box and shows the
                // empty panel, then closes the screen.
                searchListItemAdapter.setmAdapterDataItemList(new ArrayList<BenAdapterItem>());
                search_res_LRV.refreshComplete();
                search_ET.setText("");
                llEmpty.setVisibility(View.VISIBLE);
                finish();
                break;
        }
    }

    @Override
    public void searchNoData() {
        // Replaces the list with an empty one and ends the refresh, so a search with no match does
        // not leave earlier results visible.
        llEmpty.setVisibility(View.GONE);
        searchListItemAdapter.setmAdapterDataItemList(new ArrayList<BenAdapterItem>());
        search_res_LRV.refreshComplete();
        GlobalUtil.shortToast("没有匹配到结果!");
    }

    @Override
    public void searchHome(List<BenAdapterItem> benAdapterItems) {
        llEmpty.setVisibility(View.GONE);
        searchListItemAdapter.setmAdapterDataItemList(benAdapterItems);
        search_res_LRV.refreshComplete();
    }

    @Override
    public void onError() {
        // Only ends the refresh and warns; rows already shown are kept.
        search_res_LRV.refreshComplete();
        GlobalUtil.shortToast("网络暂时繁忙,请稍后查看!");
    }

    @Override
    public void searchHomeMoreData(List<BenAdapterItem> benAdapterItems) {

        // Appends the next page; refreshComplete is not called here, unlike in searchHome.
        searchListItemAdapter.addMoreDatas(benAdapterItems);
    }

    @Override
    public void searchFlate(List<BenAdapterItem> benAdapterItems) {
        llEmpty.setVisibility(View.GONE);
        searchListItemAdapter.setmAdapterDataItemList(benAdapterItems);
        search_res_LRV.refreshComplete();
    }

    @Override
    public void searchMoreFlate(List<BenAdapterItem> benAdapterItems) {
        searchListItemAdapter.addMoreDatas(benAdapterItems);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the adapter's preview playback and pauses its video view; both are null-checked
        // since either may not be set.
        if (searchListItemAdapter != null && searchListItemAdapter.preview != null) {
            searchListItemAdapter.preview.stopPlay();
        }

        if (searchListItemAdapter != null && searchListItemAdapter.communityVideoView_HVV != null) {
            searchListItemAdapter.communityVideoView_HVV.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the video view before super.onDestroy tears down the activity.
        if (searchListItemAdapter != null && searchListItemAdapter.communityVideoView_HVV != null) {
            searchListItemAdapter.communityVideoView_HVV.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video view paused in onPause.
        if (searchListItemAdapter != null && searchListItemAdapter.communityVideoView_HVV != null) {
            searchListItemAdapter.communityVideoView_HVV.onResume();
        }
    }
}
