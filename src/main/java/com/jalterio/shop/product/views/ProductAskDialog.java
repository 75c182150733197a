/*
 * Bottom sheet dialog that offers three choices. onCreate picks the bottom dialog style,
 * onCreateView inflates and binds the three choice rows, onCreateDialog places a full-width window
 * at the bottom with no title, and onStart applies the width again once the content is set.
 * onClick tells the rows apart by id: Q&A sends a local broadcast, customer service opens the
 * chat, and every choice then dismisses the dialog.
 */
package com.jalterio.shop.product.views;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.mine.util.CsChatUtil;

/**
 * 商品详情页的咨询弹窗: product Q&A, customer service, or cancel. The Q&A choice is announced by
 * broadcast, because the product it is about is known only to the detail page.
 */
public class ProductAskDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before onCreateDialog builds the Dialog, or the style is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the dialog window, sized below, decides the final size.
        View view = inflater.inflate(R.layout.dialog_product_detail_ask, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        // requestFeature must come before the dialog's content is set, which happens later when
        // the fragment attaches its view.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A BitmapDrawable with no bitmap draws nothing, so it replaces the default dialog frame
        // and the layout's own background shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is applied again once the content is set, so the sheet spans the width.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick({R.id.tv_product_ask_dialog_question, R.id.tv_product_ask_dialog_cs, R.id.tv_product_ask_dialog_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_product_ask_dialog_question:
                Intent intent = new Intent();
                intent.setAction(BroadcastConstants.ACTION_FOR_PRODUCT_DETAIL_TO_ASK_LIST);
                // Sent as a local broadcast, so only receivers registered in this app for that
                // action react to it.
                LocalBroadcasts.sendLocalBroadcast(intent);
                dismiss();
                break;
            case R.id.tv_product_ask_dialog_cs:
                // The chat checks the login itself.
                CsChatUtil.goToChatWithCSActivity(getActivity());
                dismiss();
                break;
            case R.id.tv_product_ask_dialog_cancel:
                dismiss();
                break;
        }
    }
}
