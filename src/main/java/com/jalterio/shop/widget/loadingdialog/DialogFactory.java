/*
 * Gives one activity a single loading dialog, created on the first show and reused by every later
 * show and dismiss.
 */
package com.jalterio.shop.widget.loadingdialog;

import android.app.Activity;
import android.content.Context;

/**
 * 全局生成对话框
 * <p/>
 */
public class DialogFactory {

    private LoadingDialog mProgressDialog;

    Activity mContext;

    public DialogFactory(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.mContext = (Activity) context;
    }

    /**
     * 显示loading对话框
     */
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext);
        }
        mProgressDialog.show();
    }

    /**
     * 显示loading对话框
     * @param tipText
     */
    public void showLoadingDialog(String tipText) {
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext);
        }
        // The text stays on the shared dialog, so a later no-argument show still displays it.
        mProgressDialog.setText(tipText);
        mProgressDialog.show();
    }

    /**
     * 关闭loading对话框
     */
    public void dismissLoadingDialog() {
        // Does nothing if no dialog has been shown yet.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

}
