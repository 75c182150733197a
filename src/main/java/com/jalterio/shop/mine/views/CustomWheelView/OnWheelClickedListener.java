package com.jalterio.shop.mine.views.CustomWheelView;

/**
 * Called with the index of the item tapped on the wheel.
 */
public interface OnWheelClickedListener {

    /**
     * Item clicked
     *
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
