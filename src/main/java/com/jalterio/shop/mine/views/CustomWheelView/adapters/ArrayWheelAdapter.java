/*
 * Builds the rows of a wheel widget from an array. getItem and getEmptyItem both get their view
 * from getTextView, which reuses the caller's cached TextView or creates a styled one. Registered
 * observers are only kept in a list.
 */
package com.jalterio.shop.mine.views.CustomWheelView.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from an array: each item is a one-line TextView showing items[i].toString().
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private Context mContext;
    private T[] items;
    private List<DataSetObserver> observers = new ArrayList<>();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        // Any index outside 0..count-1 returns null, and so does every index when items is null,
        // because the count is then 0.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = getTextView(cachedView);
        T item = items[index];
        // A null element shows as empty text rather than the string "null".
        textView.setText(item == null ? "" : item.toString());
        return textView;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView textView = getTextView(cachedView);
        textView.setText("");
        return textView;
    }

    private TextView getTextView(View cachedView) {
        // A reused TextView keeps the styling it already has, because only the text is set
        // afterwards. Any other kind of cached view is ignored and a new TextView is built.
        if (cachedView instanceof TextView) {
            return (TextView) cachedView;
        }
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        // 8 dp converted to pixels and truncated, e.g. density 1.5 gives 12 px and density 2.75
        // gives 22 px.
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Duplicates are allowed: registering the same observer twice stores it twice, and one
        // unregister removes a single copy.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
