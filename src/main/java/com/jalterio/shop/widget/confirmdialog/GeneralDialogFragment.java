/*
 * Shows one reusable dialog whose texts, visible parts and click handlers all come from a
 * DialogEntity set before showing. onCreateView strips the title bar and background, inflates the
 * layout, binds its views through ButterKnife and then configures them in initView, so the entity
 * must be set before the view is created. Every visibility is set on each call, since one fragment
 * instance is shown again with different entities. Click listeners forward to the entity, and
 * typing in the input hides the error label.
 */
package com.jalterio.shop.widget.confirmdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;

/**
 * 万能的dialog
 */
public class GeneralDialogFragment extends DialogFragment {


    @BindView(R.id.tv_dialog_security_title)
    public TextView title_TV;
    @BindView(R.id.tv_dialog_security_content)
    public TextView content_TV;
    @BindView(R.id.tv_dialog_security_long_button_1)
    public TextView longButton1_TV;
    @BindView(R.id.tv_dialog_security_long_button_2)
    public TextView longButton2_TV;
    @BindView(R.id.rl_dialog_security_long_button_container)
    public RelativeLayout longButtonsContainer_RL;
    @BindView(R.id.tv_dialog_security_button_1)
    public TextView leftButton_TV;
    @BindView(R.id.tv_dialog_security_button_2)
    public TextView rightButton_TV;
    @BindView(R.id.et_dialog_security_input)
    public EditText input_ET;
    @BindView(R.id.tv_dialog_security_error_tips)
    public TextView errorTips_TV;
    @BindView(R.id.rl_dialog_security_edit_text_container)
    public RelativeLayout inputContainer_TV;
    @BindView(R.id.ll_dialog_security_normal_button_container)
    public LinearLayout normalBtnContainer_RL;

    /**
     * Not saved in the fragment's state, so it is null when the system recreates the dialog; set
     * through setEntity before show.
     */
    DialogEntity entity;

    public GeneralDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the dialog's content is set, which for a DialogFragment happens after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        //clear 背景色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_fragment_general_dialog, container, false);
        // Fills the @BindView fields through GeneralDialogFragment_ViewBinding; initView below
        // relies on them being non-null.
        ButterKnife.bind(this, view);
        //设置按键的回调事件
        initView();
        return view;
    }

    /**
     * 初始化控件，设置动态的内容
     */
    private void initView() {
        // Without an entity (a dialog recreated by the system) there are no texts or click
        // handlers to show, so the dialog is dismissed.
        if (entity == null) {
            dismiss();
            return;
        }
        // Hidden here and shown again further down when either long text is set, so a visibility
        // left from an earlier entity is overwritten either way.
        if (TextUtils.isEmpty(entity.longButton1) && TextUtils.isEmpty(entity.longButton2)) {
            longButtonsContainer_RL.setVisibility(View.GONE);
        }
        inputContainer_TV.setVisibility(entity.withEditText ? View.VISIBLE : View.GONE);
        // Set even when the input is hidden, so a null hint clears one left by an earlier entity.
        input_ET.setHint(entity.editTextHint);
        title_TV.setVisibility(TextUtils.isEmpty(entity.dialogTitle) ? View.GONE : View.VISIBLE);
        title_TV.setText(entity.dialogTitle);
        content_TV.setVisibility(TextUtils.isEmpty(entity.dialogContent) ? View.GONE : View.VISIBLE);
        content_TV.setText(entity.dialogContent);
        errorTips_TV.setVisibility(View.GONE);
        //长按钮区域
        if (!TextUtils.isEmpty(entity.longButton1) || !TextUtils.isEmpty(entity.longButton2))
            longButtonsContainer_RL.setVisibility(View.VISIBLE);
        longButton1_TV.setText(entity.longButton1);
        longButton1_TV.setVisibility(TextUtils.isEmpty(entity.longButton1) ? View.GONE : View.VISIBLE);
        longButton1_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entity field at click time, so a later setEntity changes which
                // callbacks a visible dialog's buttons call.
                entity.longBtn1Click();
            }
        });
        // showSingleButtonDialog sets only longButton1, so this empty-text check hides the second
        // long button for that form.
        longButton2_TV.setVisibility(TextUtils.isEmpty(entity.longButton2) ? View.GONE : View.VISIBLE);
        longButton2_TV.setText(entity.longButton2);
        longButton2_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entity.longBtn2Click();
            }
        });
        //普通按钮
        if (TextUtils.isEmpty(entity.leftButton) && TextUtils.isEmpty(entity.rightButton))
            normalBtnContainer_RL.setVisibility(View.GONE);
        else
            normalBtnContainer_RL.setVisibility(View.VISIBLE);
        // Left and right buttons are shown whenever either text is set; a single empty text leaves
        // an empty but clickable button.
        leftButton_TV.setText(entity.leftButton);
        leftButton_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entity.leftBtnClick();
            }
        });
        rightButton_TV.setText(entity.rightButton);
        rightButton_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entity.rightBtnClick();
            }
        });
        //监听输入框的变化
        input_ET.addTextChangedListener(new TextWatcher() {
            int origin = 0;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides an error the edit callback showed, so the message stays only
                // until the user changes the input.
                errorTips_TV.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Must be called before the fragment creates its view, since initView reads the entity only
     * then.
     */
    public void setEntity(DialogEntity entity) {
        this.entity = entity;
    }
}
