package com.jalterio.shop.widget;

import android.content.Context;

/**
 * Divider between RecyclerView items, drawn with the theme's listDivider.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * @param orientation 0 horizontal, 1 vertical list
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
