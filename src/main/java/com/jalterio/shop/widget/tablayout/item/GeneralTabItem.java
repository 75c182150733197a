/*
 * A clickable tab entry built from an inflated layout: a name label plus a marker view shown while
 * selected. initViews inflates and binds the views, setSelected switches the marker and the text
 * colour, and a click selects the tab. Selection is kept in the class's own isSelected field,
 * which isSelected() reads back.
 */
package com.jalterio.shop.widget.tablayout.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

/**
 * 通用tab item
 */

public class GeneralTabItem extends BenLinearLayout implements View.OnClickListener{

    @BindView(R.id.tv_general_tab_item_name)
    TextView name_TV;
    @BindView(R.id.v_general_tab_item_selected)
    View selected_V;
    /**
     * Holds this tab's own selection flag, which is independent of View's built-in selected state.
     */
    boolean isSelected = false; //默认不选中的

    public GeneralTabItem(Context context) {
        super(context);
    }

    public GeneralTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // contentView and mContext come from BenLinearLayout.
        contentView = inflate(mContext, R.layout.view_general_tab_item_layout, this);

        //绑定
        ButterKnife.bind(this);

        this.setOnClickListener(this);
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        // super.setSelected is never called, so View's drawable selected state never changes; only
        // the marker and the text colour show it.
        selected_V.setVisibility(isSelected ? VISIBLE : GONE);
        name_TV.setTextColor(getResources().getColor(isSelected ? R.color.color_c7 : R.color.color_c2_dark));
    }

    public void setData(String name){
        // A null or empty name keeps the current label text.
        if(!TextUtils.isEmpty(name)){
            name_TV.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        // A click only ever selects; deselecting needs an explicit setSelected(false).
        setSelected(true);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
