package com.jalterio.shop.home.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

/**
 * Floating "post" button shown over the bottom bar while the community tab is open. It only draws
 * the button; the owner handles the tap (MainActivity opens the publish screen or login).
 */
public class CommunityView extends BenLinearLayout {

    public CommunityView(Context context) {
        super(context);
    }

    public CommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_community_post, this);
    }
}
