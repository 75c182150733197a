/*
 * Builds a two-button AlertDialog in onCreateDialog and forwards the pressed button to an optional
 * QuitDialogListener: the negative button calls clickCancel and the positive button calls
 * clickConfirm. Either button also closes the dialog, as AlertDialog buttons do.
 */
package com.jalterio.shop.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.jalterio.shop.R;

/**
 * "确定要退出吗？" with cancel and confirm; the choice goes to QuitDialogListener.
 */
public class QuitConfirmDialog extends DialogFragment {

    /**
     * Kept only in a field, so a dialog recreated by the system after a configuration change has
     * no listener until setListener is called again.
     */
    private QuitDialogListener listener;

    /**
     * An empty public constructor lets the framework recreate the fragment.
     */
    public QuitConfirmDialog() {
    }

    public void setListener(QuitDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.quit_confirm_dialog_message)
                .setNegativeButton(R.string.quit_confirm_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.clickCancel();
                        }
                    }
                })
                .setPositiveButton(R.string.quit_confirm_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.clickConfirm();
                        }
                    }
                })
                .create();
    }

    public interface QuitDialogListener {
        void clickConfirm();

        void clickCancel();
    }
}
