/*
 * A modal loading dialog with a transparent window, holding a LoadingAnimView spinner and an
 * optional message line. The public constructors inflate the layout and find both views. show and
 * dismiss start and stop the spinner around the normal Dialog behaviour, and setText reveals the
 * message.
 */
package com.jalterio.shop.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.jalterio.shop.R;

/**
 * loading对话框
 * <p/>
 */
public class LoadingDialog extends Dialog {
    private TextView msg;
    private View dialogView;
    private LoadingAnimView progressBar;

    public LoadingDialog(Context context) {
        // Uses the app's progress_dialog theme when no theme is given.
        this(context, R.style.progress_dialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Unlike the other constructors this skips init, so no layout is set and progressBar and
        // msg stay null.
        super(context, cancelable, cancelListener);
    }

    private void init(Context context) {

        dialogView = View.inflate(context, R.layout.layout_general_laoding_dialog, null);

        setContentView(dialogView);
        // The user can close it neither with back nor with an outside touch; only dismiss closes
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        progressBar = (LoadingAnimView) findViewById(R.id.progressBar);
        msg = (TextView) findViewById(R.id.iv_tv_loading_dialog_msg);
    }

    @Override
    public void show() {
        // progressBar is null when the protected constructor was used, hence the check.
        if (progressBar != null) {
            progressBar.startAnim();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (progressBar != null) {
            progressBar.stopAnim();
        }
        super.dismiss();
    }

    /**
     * 设置提示文字
     * @param text
     */
    public void setText(String text) {
        // Makes the message line visible and sets its text.
        msg.setVisibility(View.VISIBLE);
        msg.setText(text);
    }

}
