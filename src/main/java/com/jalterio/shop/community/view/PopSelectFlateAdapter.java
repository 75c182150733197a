/*
 * Shows a single-choice list of plates in a RecyclerView. setDataList copies the given beans into
 * the adapter's own list and redraws. Each row holder shows a bean's name and a selected or
 * unselected icon. Tapping a row clears every bean's flag, sets the flag on the tapped row,
 * redraws the list and passes the bean to the registered listener.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;

import java.util.ArrayList;

public class PopSelectFlateAdapter extends RecyclerView.Adapter {

    Context context;

    ArrayList<PopSelectFlateBean> mData;

    public PopSelectFlateAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_pop_select_flate, parent, false);

        return new PopViewholder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates PopViewholder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((PopViewholder) holder).setData(mData.get(position), position);
    }


    /**
     * The adapter keeps its own list but holds the same bean objects, so selection flags set here
     * also show in the caller's list.
     */
    public void setDataList(ArrayList<PopSelectFlateBean> data) {

        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // mData is created in the constructor and is only cleared or refilled, so this returns its
        // size, which is 0 when it is empty.
        return (mData != null && mData.size() > 0) ? mData.size() : 0;
    }


    class PopViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pop_item_flate_name)
        TextView pop_item_name_TV;
        @BindView(R.id.iv_pop_item_flate_isselec)
        ImageView pop_item_IV;

        @BindView(R.id.rl_pop_item_all)
        RelativeLayout pop_item_all_RL;

        public PopViewholder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        public void setData(final PopSelectFlateBean popSelectFlateBean, final int position) {

            // A null bean leaves the row's views as an earlier bind left them, since the holder
            // may be reused.
            if (popSelectFlateBean != null) {
                pop_item_name_TV.setText(TextUtils.isEmpty(popSelectFlateBean.flateName) ? "" : popSelectFlateBean.flateName);

                if (popSelectFlateBean.isSelected) {

                    pop_item_IV.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.selected_3x));
                } else {
                    pop_item_IV.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.unselected_3x));
                }

                pop_item_all_RL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mData != null) {

                            // The loop variable hides the setData parameter only inside the loop.
                            // The listener call below uses the parameter, which is the bean bound
                            // to this row.
                            for (PopSelectFlateBean popSelectFlateBean : mData) {

                                popSelectFlateBean.isSelected = false;

                            }

                            // Uses the position captured when this row was bound. For example,
                            // with three beans and row 2 tapped, the flags end as false, false,
                            // true, so at most one row is selected.
                            mData.get(position).isSelected = true;

                            notifyDataSetChanged();

                            if (popflateitemonClickListener != null) {

                                popflateitemonClickListener.onPopitemclick(popSelectFlateBean);
                            }

                        }

                    }
                });
            }

        }
    }

    public interface PopflateitemonClickListener {
        void onPopitemclick(PopSelectFlateBean popSelectFlateBean);
    }

    /**
     * This listener is optional. When it is unset, a tap still moves the selection but notifies no
     * one.
     */
    private PopflateitemonClickListener popflateitemonClickListener;

    public void setPopflateitemonClickListener(PopflateitemonClickListener popflateitemonClickListener) {
        this.popflateitemonClickListener = popflateitemonClickListener;
    }
}
