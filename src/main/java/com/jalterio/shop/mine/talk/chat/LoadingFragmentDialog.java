package com.jalterio.shop.mine.talk.chat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.jalterio.shop.R;

/**
 * Spinner shown while the customer-service SDK starts. The back key does not close it.
 */
public class LoadingFragmentDialog extends DialogFragment {

    public LoadingFragmentDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.progress_dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_chat_loading, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    /**
     * Closes the dialog whether or not its show transaction has run yet; a dialog never shown is
     * left alone.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
