/*
 * Dialog with three fixed cancellation reasons. Tapping one sends that reason's text, the deal id
 * and the isDeal flag to the presenter, then closes the dialog. setOrderPresenter must be called
 * before the dialog is shown, because onClick uses the presenter without a check; setCur_deal_id
 * should be called too, or -1 is sent.
 */
package com.jalterio.shop.order.views;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.order.presenter.IOrderBasePresenter;

public class OrderCancelDialogFragment extends DialogFragment {
    /**
     * Passed to the presenter unchanged; stays -1 until setCur_deal_id is called.
     */
    public int cur_deal_id = -1;
    private int cur_reason_position = 0;
    IOrderBasePresenter orderPresenter;
    public boolean isDeal = false;

    /**
     * String resource ids in the same order as the three rows; each click branch indexes this
     * array with its own position.
     */
    int[] optionStrings = new int[]{R.string.order_center_cancel_reason_no_buy,
            R.string.order_center_cancel_reason_error_info,
            R.string.order_center_cancel_reason_other_reason};


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.dialog_order_detail_cancel_view, container);
        // Connects the @OnClick handler below to the three rows of the inflated layout.
        ButterKnife.bind(this, parentView);
        return parentView;
    }


    @OnClick({R.id.rl_order_detail_cancel_no_buy,
            R.id.rl_order_detail_cancel_need_edit,
            R.id.rl_order_detail_cancel_other_reason
    })
    public void onClick(View view) {
        // Each branch resolves the reason text through getActivity(), so the fragment must still
        // be attached when a row is tapped.
        switch (view.getId()) {
            case R.id.rl_order_detail_cancel_no_buy: {
                cur_reason_position = 0;
                orderPresenter.doCancelOrder(isDeal,
                        getActivity().getResources().getString(optionStrings[0]), cur_deal_id);
                dismiss();
            }
            break;
            case R.id.rl_order_detail_cancel_need_edit: {
                cur_reason_position = 1;
                orderPresenter.doCancelOrder(isDeal,
                        getActivity().getResources().getString(optionStrings[1]), cur_deal_id);
                dismiss();
            }
            break;

            case R.id.rl_order_detail_cancel_other_reason: {
                cur_reason_position = 2;
                orderPresenter.doCancelOrder(isDeal,
                        getActivity().getResources().getString(optionStrings[2]), cur_deal_id);
                dismiss();
            }
            break;
        }
    }

    public void setCur_deal_id(int cur_deal_id) {
        this.cur_deal_id = cur_deal_id;
    }

    public void setOrderPresenter(IOrderBasePresenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    public void setDeal(boolean deal) {
        isDeal = deal;
    }
}
