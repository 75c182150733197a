package com.jalterio.shop.mine.views.CustomWheelView.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * View-based item source for a wheel. cachedView is offered for reuse when building an item, and
 * registered observers are how a wheel learns that the data changed.
 */
public interface WheelViewAdapter {

    // Gets items count
    int getItemsCount();

    // Get a View that displays the data at the specified position in the data set
    View getItem(int index, View cachedView, ViewGroup parent);

    // Get a View that displays an empty wheel view item placed above the first or below the last visible item
    View getEmptyItem(View cachedView, ViewGroup parent);

    // Register an observer that is called when changes happen to the data used by this adapter
    void registerDataSetObserver(DataSetObserver observer);

    // Unregister an observer that is called when changes happen to the data used by this adapter
    void unregisterDataSetObserver(DataSetObserver observer);
}
