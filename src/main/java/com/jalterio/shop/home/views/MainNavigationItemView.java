/*
 * Builds one navigation entry with an icon, a title and a new-message badge. The attribute-reading
 * constructor takes an item type from XML and passes it to setData, which picks the icon drawable
 * and title string for that type. The host then calls setSelectStatus to highlight the entry and
 * setNewMessageCount to update the badge.
 */
package com.jalterio.shop.home.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

public class MainNavigationItemView extends BenLinearLayout {
	/**
	 * Item type codes accepted by setData and by the first styleable attribute; a code outside 1
	 * to 8 matches no case.
	 */
	public static final int ITEM_TYPE_HOME = 1;
	public static final int ITEM_TYPE_CATEGORY = 2;
	public static final int ITEM_TYPE_COMMUNITY = 3;
	public static final int ITEM_TYPE_BUCKET = 4;
	public static final int ITEM_TYPE_MINE = 5;
	public static final int ITEM_TYPE_CITY = 6;
	public static final int ITEM_TYPE_FIND = 7;
	public static final int ITEM_TYPE_TASTE = 8;

	/**
	 * Set only by the attribute-reading constructor; the default of 0 matches no item type.
	 */
	public int viewType = 0;
	@BindView(R.id.iv_navigation_item_title)
	TextView title_TV;
	@BindView(R.id.iv_navigation_item_image)
	ImageView icon_IV;
	@BindView(R.id.tv_navigation_item_count)
	TextView newCount_TV;
	@BindView(R.id.fl_navigation_item_tips)
	FrameLayout tipsContainer_FL;

	public MainNavigationItemView(Context context) {
		// Passing null attrs skips the attribute read, so an item built in code shows no icon or
		// title until setData is called.
		this(context, null);
	}

	public MainNavigationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MainNavigationItemView);
			// Reads index 0 of the MainNavigationItemView styleable and falls back to
			// ITEM_TYPE_HOME when the attribute is absent; the array is recycled right after.
			viewType = typedArray.getInteger(0, ITEM_TYPE_HOME);
			typedArray.recycle();
			setData(viewType);
		}
	}

	@Override
	protected void initViews() {
		contentView = inflate(mContext, R.layout.view_main_navigation_item, this);
		ButterKnife.bind(this);
	}

	/**
	 * The parameter shadows the viewType field, so this call changes only the icon and title,
	 * never viewType. An unknown code leaves both views as they were.
	 */
	public void setData(int viewType) {
		switch (viewType) {
		case ITEM_TYPE_HOME:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_home_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_home));
			break;
		case ITEM_TYPE_CATEGORY:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_category_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_category));
			break;
		case ITEM_TYPE_COMMUNITY:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_community_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_community));
			break;
		case ITEM_TYPE_BUCKET:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_bucket_icon));
			// The bucket item shows its icon with an empty title.
			title_TV.setText("");
			break;
		case ITEM_TYPE_MINE:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_mine_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_mine));
			break;
		case ITEM_TYPE_CITY:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_city_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_city));
			break;
		case ITEM_TYPE_FIND:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_find_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_find));
			break;
		case ITEM_TYPE_TASTE:
			icon_IV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.sel_main_activity_navigation_bar_taste_icon));
			title_TV.setText(mContext.getResources().getString(R.string.main_fragment_icon_taste));
			break;
		}
	}

	public void setSelectStatus(boolean isSelectStatus) {
		// Sets the icon's selected state and switches the title color to color_c7 when selected
		// and color_c1 otherwise.
		icon_IV.setSelected(isSelectStatus);
		title_TV.setTextColor(isSelectStatus ? getResources().getColor(R.color.color_c7) : getResources().getColor(R.color.color_c1));
	}

	public void setNewMessageCount(int count) {
		// Example: a count of 3 shows the badge reading "3". A count of 0 or below hides the
		// badge, though its text is still updated, for example to "0".
		tipsContainer_FL.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		newCount_TV.setText(String.valueOf(count));
	}
}
