/*
 * Shows a bottom-anchored share dialog whose grid of share targets, when tapped, closes the dialog
 * and passes the stored share content and the chosen type to MobShareUtils. onCreate reads the
 * ShareContent from the fragment arguments and builds the adapter with this fragment as its click
 * listener. onCreateView inflates the layout and binds the views, and onViewCreated then attaches
 * the adapter to the grid. onCreateDialog styles the window. The cancel text and taps outside the
 * dialog only dismiss it.
 */
package com.jalterio.shop.share.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.share.adapter.ShareItemAdapter;
import com.jalterio.shop.share.model.MobShareUtils;
import com.jalterio.shop.share.model.ShareContent;

public class ShareWindowDialogFragment extends DialogFragment implements ShareItemAdapter.ShareItemClickListener {

    @BindView(R.id.tv_dialog_fragment_share_content)
    RecyclerView content_RV;
    @BindView(R.id.tv_dialog_fragment_share_cancel)
    TextView cancel_TV;
    private ShareItemAdapter shareItemAdapter;
    private ShareContent shareContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.push_bottom_dialog_style);
        //获取data
        shareContent = (ShareContent) getArguments().getSerializable("data_for_share_dialog_share_content");
        shareItemAdapter = new ShareItemAdapter(getActivity());
        // Item taps on the adapter come back to onShareItemClick.
        shareItemAdapter.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.dialog_fragment_share, null,
                false);
        // Binding fills content_RV and cancel_TV, so initRv must not run before this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRv();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // onCreateDialog runs before the fragment's view is placed in the dialog, which is what
        // lets setWindowStyle call requestFeature.
        setWindowStyle(window);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width and only as tall as the content; together with BOTTOM gravity the
        // dialog sits along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        // requestFeature has to be called before the window gets content, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        //去除window默认背景
        window.setBackgroundDrawable(new BitmapDrawable());

    }

    private void initRv() {
        // Three share targets per row.
        content_RV.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        content_RV.setAdapter(shareItemAdapter);

    }

    @OnClick(R.id.tv_dialog_fragment_share_cancel)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onShareItemClick(int shareType) {
        // The dialog closes first, and then the share is started with the content and the type
        // that was tapped.
        dismiss();
        MobShareUtils.getInstance().share(shareContent, shareType);
    }
}
