/*
 * Drives a scrolling tab bar from a ViewPager and adds a "more" button that opens a full-screen
 * popup grid of every tag. setData copies the tags into titles, builds a MagicIndicator navigator
 * whose titles move the pager, and registers a page listener that forwards scroll events to the
 * indicator and marks the current tag selected. The popup, built lazily in initPopupWindow, hands
 * titles to TagSelectAdapter in a six-column grid, and picking a tag closes it and moves the
 * pager. setData must run before any title or tag tap and setAnchorView before the popup can
 * appear, since both use these fields.
 */
package com.jalterio.shop.home.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.home.adapter.TagSelectAdapter;
import com.jalterio.shop.home.model.TagEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 分类选择标签栏
 */
public class CustomerTabLayoutView extends BenLinearLayout implements TagSelectAdapter.OnTagItemClickListener {

    @BindView(R.id.tl_customer_tab_layout_tab)
    MagicIndicator tabs_TL;

    @BindView(R.id.rl_customer_tab_layout_more)
    RelativeLayout rlCustomerTabLayoutMore;

    CommonNavigator commonNavigator;
    /**
     * The same list instance lives for the whole view: setData clears and refills it and the popup
     * adapter is fed from it.
     */
    List<TagEntity> titles = new ArrayList<>();
    /**
     * Null until setData; title taps and onTagClick dereference it.
     */
    ViewPager viewPage;

    /**
     * Null until setAnchorView; while null, showPopupWindow prepares the popup but never shows it.
     */
    View anchorView;

    private PopupWindow mPopupWindow;

    private RelativeLayout dismiss_RL;

    private RecyclerView tagList_RV;

    private TagSelectAdapter adapter;

    private int cur_tag_position = 0;

    /**
     * Kept so the next setData can remove it from the previous pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public CustomerTabLayoutView(Context context) {
        super(context);
    }

    public CustomerTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_customer_tab_layout, this);
        ButterKnife.bind(this);

        initIndicator();
        initPopupWindow();
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // The popup is built once and rebuilt only after onDetachedFromWindow nulls it; every call
        // still refreshes the tags so the grid reflects the latest setData and selection flags.
        if (mPopupWindow == null) {
            View mContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_choose_tag, null);
            // Full-screen and focusable, so while it is shown it takes touches and the back key.
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            dismiss_RL = (RelativeLayout) mContentView.findViewById(R.id.rl_pop_tag_select_dismiss);
            tagList_RV = (RecyclerView) mContentView.findViewById(R.id.rv_pop_tag_select_tag);
            // The dim area around the grid closes the popup.
            dismiss_RL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopupWindow();
                }
            });

            initRV();

            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set along with outside touch so touches outside the content
            // can dismiss the popup.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setTouchable(true);
        }
        refreshTags();
    }

    private void initRV() {
        adapter = new TagSelectAdapter(mContext);
        adapter.setListener(this);
        // The adapter must exist before refreshTags, which calls it without a null check; this is
        // why initRV runs before the refresh in initPopupWindow.
        refreshTags();
        // Six columns: with 14 tags the grid shows three rows of 6, 6 and 2.
        tagList_RV.setLayoutManager(new GridLayoutManager(mContext, 6));
        tagList_RV.setAdapter(adapter);
    }

    private void refreshTags() {
        if (titles != null) {
            adapter.setDataItems(titles);
        }
    }


    private void initIndicator() {
        commonNavigator = new CommonNavigator(mContext);
    }


    /**
     * Clears every flag and then sets exactly one, e.g. with 3 tags and position 1 only the second
     * is selected; an empty list is left as is, but a position at or past the size throws. The
     * flags reach the popup only on its next refreshTags, when it is opened.
     */
    public void updateSelectTags(int position) {
        if (titles != null && titles.size() > 0) {
            for (TagEntity tagEntity : titles) {
                tagEntity.isSelected = false;
            }

            titles.get(position).isSelected = true;
        }
    }

    public void setData(ViewPager viewPager, final List<TagEntity> titles) {
        // Unhooks the old pager so it no longer drives this indicator once another one is
        // attached.
        if (viewPage != null && pageChangeListener != null) {
            viewPage.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPage = viewPager;
        // Tags are copied into the field; the TagEntity objects themselves are shared with the
        // caller.
        this.titles.clear();
        this.titles.addAll(titles);

        tabs_TL.setBackgroundColor(getResources().getColor(R.color.transparent));


        // A fresh navigator is built for each call.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles here is the setData parameter, not the field, so tab count and names
                // follow the caller's list while the popup uses the field's copy.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(titles.get(index).tagName);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_c16));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_c7));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads viewPage when tapped, so it uses the pager set by the latest
                        // setData.
                        viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The line sits 39dp down and is 3dp thick, both converted to pixels for this
                // context.
                indicator.setYOffset(UIUtil.dip2px(context, 39.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setColors(getResources().getColor(R.color.color_c7));
                return indicator;
            }
        });
        tabs_TL.setNavigator(commonNavigator);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabs_TL.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the leftmost visible page, so during a swipe from page 2
                // to 3 the popup still marks page 2 until the scroll passes over.
                updateSelectTags(position);
            }
            @Override
            public void onPageSelected(int position) {
                tabs_TL.onPageSelected(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                tabs_TL.onPageScrollStateChanged(state);
            }
        };
        viewPage.addOnPageChangeListener(pageChangeListener);
        // Resets to the first page after hooking up the listener.
        viewPage.setCurrentItem(0);
    }

    @OnClick(R.id.rl_customer_tab_layout_more)
    public void onClick() {
        showPopupWindow();
    }

    /**
     * Rebuilds or refreshes the popup first, so it exists and shows current selection flags before
     * it is shown.
     */
    private void showPopupWindow() {
        //处理popWindow 显示内容
        initPopupWindow();

        //判断是否正在打开
        if (mPopupWindow.isShowing()) {
            // An open popup is closed before being shown again, so showAsDropDown never runs on a
            // popup that is already showing.
            mPopupWindow.dismiss();
        }
        if (anchorView != null) {
            // Drops below the anchor with a vertical gap of 2 passed through DeviceUtil.dip2px.
            mPopupWindow.showAsDropDown(anchorView, 0, DeviceUtil.dip2px(2));
        }
    }

    private void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Sets the alpha of the whole window: 1 is opaque and lower values fade it. mContext must be
     * an Activity or the cast throws.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);

    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public void onTagClick(int position) {
        // The popup is closed before the smooth scroll, so the page change is visible.
        dismissPopupWindow();
        // The grid position is used directly as a page index, so popup tags and pager pages must
        // be in the same order.
        viewPage.setCurrentItem(position, true);

    }

    @Override
    protected void onDetachedFromWindow() {
        if (mPopupWindow != null) {
            dismissPopupWindow();
            // Drops the popup with the view; a later showPopupWindow builds a new popup and a new
            // adapter.
            mPopupWindow = null;
        }
        super.onDetachedFromWindow();
    }
}
