package com.github.jdsjlzx.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.LoadingFooter;

public class RecyclerViewStateUtils {

    /**
     * Shows the list's LoadingFooter (added on first use) in the given state and scrolls to it.
     * Nothing happens for a finishing or missing activity, for an adapter that is not an
     * LRecyclerViewAdapter, or while the list holds fewer items than one page. TheEnd also stops
     * onBottom of an LRecyclerView. A non-null listener handles taps on the footer.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener listener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        if (!(recyclerView.getAdapter() instanceof LRecyclerViewAdapter)) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterView() instanceof LoadingFooter) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        if (listener != null) {
            footer.setOnClickListener(listener);
        }
        if (state == LoadingFooter.State.TheEnd && recyclerView instanceof LRecyclerView) {
            ((LRecyclerView) recyclerView).setNoMore(true);
        }
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
