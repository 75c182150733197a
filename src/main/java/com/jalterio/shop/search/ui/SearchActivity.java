/*
 * Hosts the search screen, where a condition page and two result pages (products or articles)
 * share one container and only their visibility is toggled. The search type comes from the
 * launching intent and fixes which result page is used. A search can start from the keyboard, the
 * search button or the condition page (through SearchJumper), and it goes to SearchPresenter,
 * which was given this activity as its ISearchView. showSearchResult then fills the chosen result
 * page and shows it, and the search button becomes a cancel that returns to the condition page.
 */
package com.jalterio.shop.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.search.listeners.SearchJumper;
import com.jalterio.shop.search.presenter.ISearchPresenter;
import com.jalterio.shop.search.presenter.SearchPresenter;

/**
 * 搜索页面
 */

public class SearchActivity extends BaseActivity implements ISearchView, SearchJumper{

    @BindView(R.id.tv_search_search)
    TextView search_TV;
    @BindView(R.id.editText)
    EditText searchCondition_ET;
    @BindView(R.id.fl_search_container)
    FrameLayout container_FL;

    private ISearchPresenter searchPresenter;

    private SearchConditionFragment conditionFragment;
    private SearchResultFragment resultFragment;
    private SearchArticleResultFragment articleResultFragment;
    private FragmentManager fragmentManager;

    /**
     * True while a result page is visible; it decides whether the search button searches or
     * cancels back to the conditions.
     */
    private boolean isShowingResult = false;
    private SearchJumper jumper;

    public static final int SEARCH_TYPE_PRODUCT = 1;
    public static final int SEARCH_TYPE_ARTICLE = 2;

    /**
     * Read once in onCreate; SEARCH_TYPE_ARTICLE selects the article result page and any other
     * value selects the product one.
     */
    private int cur_search_type = SEARCH_TYPE_PRODUCT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields SEARCH_TYPE_PRODUCT, and an exception also leaves that default in
        // place.
        try {
            cur_search_type = this.getIntent().getIntExtra("data_for_search_view_search_type", SEARCH_TYPE_PRODUCT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_search);
        // Views must be bound before initViews, which uses searchCondition_ET.
        ButterKnife.bind(this);
        initParams();
        initViews();
    }

    private void initParams() {
        searchPresenter = new SearchPresenter(this);
        fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the FragmentManager may already hold these fragments
        // under their tags, and reusing them avoids stacking duplicate copies in the container.
        // The tags must match the ones used in initViews.
        conditionFragment = (SearchConditionFragment) fragmentManager.findFragmentByTag("search_condition");
        if (conditionFragment == null) {
            conditionFragment = new SearchConditionFragment();
        }
        // The jumper is set whether the fragment is new or restored, so taps on the condition page
        // reach this activity instance.
        conditionFragment.setJumper(this);
        resultFragment = (SearchResultFragment) fragmentManager.findFragmentByTag("search_result");
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
        }
        articleResultFragment = (SearchArticleResultFragment) fragmentManager.findFragmentByTag("search_article_result");
        if (articleResultFragment == null) {
            articleResultFragment = new SearchArticleResultFragment();
        }
    }

    private void initViews() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only fragments not yet added are added, so a restored fragment is not added twice; after
        // that every page is hidden except the condition page.
        if (!conditionFragment.isAdded()) {
            ft.add(R.id.fl_search_container, conditionFragment, "search_condition");
        }
        if (!resultFragment.isAdded()) {
            ft.add(R.id.fl_search_container, resultFragment, "search_result");
        }
        if (!articleResultFragment.isAdded()) {
            ft.add(R.id.fl_search_container, articleResultFragment, "search_article_result");
        }
        ft.hide(resultFragment);
        ft.hide(articleResultFragment);
        ft.show(conditionFragment);
        ft.commit();

        searchCondition_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false, for other actions
                // or for empty text, leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchCondition_ET.getText().toString())) {
                        GlobalUtil.shortToast("请输入搜索内容");
                        return false;
                    }

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before the search starts.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    // The text is passed untrimmed here, while the button path trims it.
                    doSearch(searchCondition_ET.getText().toString());
                    return true;
                }

                return false;
            }
        });
    }

    @OnClick({R.id.iv_search_return, R.id.tv_search_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_return:
                finish();
                break;
            case R.id.tv_search_search:
                // The same button cancels while results are shown (its label is switched in
                // showSearchResultFragment) and searches otherwise.
                if (isShowingResult) {
                    doShowConditionPage();
                } else {
                    doSearch(searchCondition_ET.getText().toString().trim());
                }
                break;
        }
    }

    private void doShowConditionPage() {
        showConditionFragment();
    }

    /**
     * Only the request is sent here; the page swap happens later, in showSearchResult.
     */
    private void doSearch(String keyword) {
        //search action
        if (searchPresenter != null) {
            searchPresenter.doRequestSearchResult(keyword);
        }
    }

    /**
     * A non-empty keyword is copied into the edit box, for example when the search began on the
     * condition page rather than by typing, and focus moves to the button. The type-specific
     * fragment is refreshed before the transaction shows it. refreshResult uses that fragment's
     * bound views, so its view must already exist.
     */
    private void showSearchResultFragment(String keyword) {
        isShowingResult = true;
        search_TV.setText("取消");
        search_TV.setTextColor(getResources().getColor(R.color.color_c2_dark));
        if (!TextUtils.isEmpty(keyword)) {
            searchCondition_ET.setText(keyword);
            search_TV.requestFocus();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (cur_search_type == SEARCH_TYPE_ARTICLE) {
            articleResultFragment.refreshResult(keyword);
        } else {
            resultFragment.refreshResult(keyword);
        }
        ft.hide(conditionFragment);
        ft.show(cur_search_type == SEARCH_TYPE_ARTICLE ? articleResultFragment : resultFragment);
        ft.commit();
    }

    /**
     * Hides both result pages whatever the search type, and restores the search label and color.
     */
    private void showConditionFragment() {
        isShowingResult = false;
        search_TV.setText("搜索");
        search_TV.setTextColor(getResources().getColor(R.color.color_c7));
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(conditionFragment);
        ft.hide(resultFragment);
        ft.hide(articleResultFragment);
        ft.commit();
    }

    @Override
    public void showSearchResult(String keyword) {
        showSearchResultFragment(keyword);
    }

    @Override
    public void showConditionView() {
        showConditionFragment();
    }

    /**
     * SearchJumper callbacks, used by the condition page that was given this activity in
     * initParams.
     */
    @Override
    public void goToSearchResult(String keyword) {
        doSearch(keyword);
    }

    @Override
    public void goToConditionPage() {
        showConditionFragment();
    }
}
