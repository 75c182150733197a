package com.jalterio.shop.mine.views.CustomWheelView;

/**
 * Called when the wheel's current item index moves from oldValue to newValue.
 */
public interface OnWheelChangedListener {

    /**
     * Wheel changed
     *
     * @param wheel    the wheel view
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
