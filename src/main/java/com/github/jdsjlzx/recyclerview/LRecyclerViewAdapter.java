/*
 * Item positions run header row (0 or 1), then inner items, then footers, and every method
 * converts between that outer position and the inner one by subtracting getHeaderCount().
 * getItemViewType gives the header and each footer a reserved type and passes inner types through;
 * onCreateViewHolder maps those reserved types back to the stored views, and binding reaches only
 * the inner adapter. The observer registered in the constructor turns the inner adapter's
 * notifications into shifted notifications of this adapter. Full width for fixed rows comes from a
 * wrapped SpanSizeLookup installed on attach for grids, and from full-span layout params for
 * staggered grids.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an item adapter: the refresh header row (once set on an LRecyclerView), then the inner
 * items, then footer views. Changes the inner adapter announces are passed on with its rows'
 * offset, so notifying either adapter updates the list. Header and footer rows span the whole
 * width in grid and staggered layouts.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Far below the small view types item adapters use. */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    /** Footer i has type TYPE_FOOTER_BASE + i. */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE + 1;

    /**
     * Owns all item rows; it is observed from construction on, so its own notify calls are enough
     * to update the list.
     */
    private final RecyclerView.Adapter innerAdapter;
    /**
     * Null until an LRecyclerView sets it, so the header count, and with it every item offset, is
     * 0 until then.
     */
    private View refreshHeader;
    /**
     * A footer's index in this list is encoded in its view type, so entries must keep their order.
     */
    private final List<View> footerViews = new ArrayList<>();

    /**
     * Each event is shifted by the header count at the time it arrives, e.g. with the header set,
     * an inner insert of 2 items at 0 becomes notifyItemRangeInserted(1, 2).
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView.Adapter can only announce a single item moving, so a multi-item move
            // falls back to a full change; a single move shifts both ends, e.g. 3 to 5 becomes 4
            // to 6 with the header set.
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public LRecyclerViewAdapter(Context context, RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(innerObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /** Called by LRecyclerView.setAdapter. */
    void setRefreshHeader(View header) {
        // Setting the same header again does nothing; a new one adds or replaces row 0 and shifts
        // every row, so the whole list is refreshed.
        if (refreshHeader != header) {
            refreshHeader = header;
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // The new footer is already counted, so it is the last row, e.g. header, 10 items and this
        // first footer give 12 rows and an insert at 11.
        notifyItemInserted(getItemCount() - 1);
    }

    /** The first footer view, or null. */
    public View getFooterView() {
        // LRecyclerView.setNoMore and RecyclerViewStateUtils look only at this first footer.
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    private int getHeaderCount() {
        return refreshHeader != null ? 1 : 0;
    }

    private boolean isHeaderOrFooter(int position) {
        // With the header and 5 items, position 0 is the header, 1 to 5 are items and 6 onward are
        // footers.
        return position < getHeaderCount() || position >= getHeaderCount() + innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_REFRESH_HEADER;
        }
        int innerPosition = position - getHeaderCount();
        if (innerPosition < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(innerPosition);
        }
        // With the header and 5 items, position 6 gets TYPE_FOOTER_BASE and 7 gets
        // TYPE_FOOTER_BASE + 1; inner types must avoid this range and Integer.MIN_VALUE.
        return TYPE_FOOTER_BASE + innerPosition - innerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = refreshHeader;
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            view = footerViews.get(viewType - TYPE_FOOTER_BASE);
        } else {
            // Any type outside the reserved ranges belongs to the inner adapter.
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        // The parent passed here is the RecyclerView itself; staggered rows get fresh full-span
        // params each time, other layouts keep any params the view has and only fill in a
        // full-width default.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Set before the row is laid out, so its span is the full width from the start.
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        } else if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FixedViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views carry their own content and are not bound; item positions are
        // shifted back to the inner adapter's numbering.
        if (!isHeaderOrFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!isHeaderOrFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
        }
    }

    /** In a grid, header and footer rows take all columns; items keep the grid's own span sizes. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This runs when the adapter is set, so a GridLayoutManager must already be on the
        // RecyclerView; one set afterwards gets no full-span lookup from here.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            // Unwrapping an existing FullSpanLookup keeps a second attach from nesting one wrapper
            // inside another.
            if (lookup instanceof FullSpanLookup) {
                lookup = ((FullSpanLookup) lookup).itemLookup;
            }
            gridManager.setSpanSizeLookup(new FullSpanLookup(gridManager, lookup));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only header and footer holders are forced to full span here; item holders keep the span
        // the layout gives them.
        if (holder instanceof FixedViewHolder && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    private class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridManager;
        private final GridLayoutManager.SpanSizeLookup itemLookup;

        FullSpanLookup(GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup itemLookup) {
            this.gridManager = gridManager;
            this.itemLookup = itemLookup;
        }

        @Override
        public int getSpanSize(int position) {
            // Fixed rows take every column; items ask the grid's own lookup with their inner
            // position, e.g. 3 columns with the header set: position 0 gets 3, position 1 asks
            // about item 0.
            return isHeaderOrFooter(position)
                    ? gridManager.getSpanCount() : itemLookup.getSpanSize(position - getHeaderCount());
        }
    }

    /** Holder of the refresh header or a footer view. */
    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder type is what onViewAttachedToWindow uses to recognise header and footer rows.
         */
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
