package com.jalterio.shop.widget.confirmdialog;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

/**
 * All dialogs share one fragment instance. Each show call replaces its entity and then shows it.
 */
public class GeneralDialogFactory {

    /**
     * Created lazily and reused for every dialog, so dismiss the previous dialog before showing
     * the next one.
     */
    public static GeneralDialogFragment mGeneralDialogFragment;

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized GeneralDialogFragment getmGeneralDialogFragment() {
        if (mGeneralDialogFragment == null) {
            mGeneralDialogFragment = new GeneralDialogFragment();
        }
        return mGeneralDialogFragment;
    }


    /**
     * 按钮左右各一个按钮 的dialog
     *
     * @param manager         Fragment manager
     * @param dialogContent   内容
     * @param leftButton      左按键文本
     * @param rightButton     右按键文本
     * @param clickEventCycle 按键点击事件，回调
     */
    public static void showSimpleDialog(FragmentManager manager, String dialogContent
            , String leftButton, String rightButton, DialogEntity.NormalButtonClickEvent clickEventCycle) {
        DialogEntity dialogEntity = new DialogEntity(getmGeneralDialogFragment());
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.leftButton = leftButton;
        dialogEntity.rightButton = rightButton;
        dialogEntity.setNormalButtonClickEvent(clickEventCycle);
        // setEntity must come before show, because initView reads the entity only when the view is
        // created.
        getmGeneralDialogFragment().setEntity(dialogEntity);
        getmGeneralDialogFragment().show(manager, "tag123");
    }

    /**
     * 按钮左右各一个按钮带标题 的dialog
     *
     * @param manager         Fragment manager
     * @param dialogTitle     标题
     * @param dialogContent   内容
     * @param leftButton      左按键文本
     * @param rightButton     右按键文本
     * @param clickEventCycle 按键点击事件，回调
     */
    public static void showSimpleDialogWithTitle(FragmentManager manager, String dialogTitle, String dialogContent
            , String leftButton, String rightButton, DialogEntity.NormalButtonClickEvent clickEventCycle) {
        DialogEntity dialogEntity = new DialogEntity(getmGeneralDialogFragment());
        dialogEntity.dialogTitle = dialogTitle;
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.leftButton = leftButton;
        dialogEntity.rightButton = rightButton;
        dialogEntity.setNormalButtonClickEvent(clickEventCycle);
        getmGeneralDialogFragment().setEntity(dialogEntity);
        // This dialog uses a different tag from the others, which matters for any lookup by tag.
        getmGeneralDialogFragment().show(manager, "ThirdLogin");
    }

    /**
     * 带有一个按钮的 提示框
     *
     * @param manager         Fragment manager
     * @param dialogContent   内容
     * @param btnText         中间按键文本
     * @param clickEventCycle 按键点击事件，回调
     */

    public static void showSingleButtonDialog(FragmentManager manager, String dialogContent
            , String btnText, DialogEntity.SingLongButtonClickEvent clickEventCycle) {
        DialogEntity dialogEntity = new DialogEntity(getmGeneralDialogFragment());
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.longButton1 = btnText;
        dialogEntity.setSingLongButtonClickEvent(clickEventCycle);
        getmGeneralDialogFragment().setEntity(dialogEntity);
        getmGeneralDialogFragment().show(manager, "tag123");
    }


    /**
     * 输入框的提示
     *
     * @param manager         Fragment manager
     * @param dialogTitle     标题
     * @param dialogContent   内容
     * @param editTextHint    EditText 输入框 内容提示
     * @param leftBtnText     左边按钮文本
     * @param rightBtnText    右边按钮文本
     * @param clickEventCycle 左右两个按钮点击事件的回调接口
     */
    public static void showEditText(FragmentManager manager, String dialogTitle, String dialogContent
            , String editTextHint, String leftBtnText, String rightBtnText, DialogEntity.NormalButtonClickEventForEdit clickEventCycle) {
        DialogEntity dialogEntity = new DialogEntity(getmGeneralDialogFragment());
        dialogEntity.dialogTitle = dialogTitle;
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.leftButton = leftBtnText;
        dialogEntity.rightButton = rightBtnText;
        // withEditText is set only here, so only this dialog shows the input box.
        dialogEntity.withEditText = true;
        dialogEntity.editTextHint = editTextHint;
        dialogEntity.setNormalButtonClickEventForEdit(clickEventCycle);
        getmGeneralDialogFragment().setEntity(dialogEntity);
        getmGeneralDialogFragment().show(manager, "tag123");
    }

    /**
     * 提示框，带一个按键在上，一个按键在下
     *
     * @param manager         Fragment  manager
     * @param dialogContent   内容
     * @param leftBtnText     上按钮文本
     * @param rightBtnText    下按钮文本
     * @param clickEventCycle 两个按钮点击事件的  回调
     */
    public static void showDoubleLongBtn(FragmentManager manager, String dialogContent
            , String leftBtnText, String rightBtnText, DialogEntity.DoubleLongButtonClickEvent clickEventCycle) {
        DialogEntity dialogEntity = new DialogEntity(getmGeneralDialogFragment());
        dialogEntity.dialogContent = dialogContent;
        dialogEntity.longButton1 = leftBtnText;
        dialogEntity.longButton2 = rightBtnText;
        dialogEntity.setDoubleLongButtonClickEvent(clickEventCycle);
        getmGeneralDialogFragment().setEntity(dialogEntity);
        getmGeneralDialogFragment().show(manager, "tag123");
    }

    /**
     * dismiss弹窗
     */
    public static void dismissDialog() {
        if (mGeneralDialogFragment == null) {
            return;
        }
        // Allowing state loss avoids an exception when this is called after the host has saved its
        // state. The cost is that the dismissal may not be kept in the saved state.
        getmGeneralDialogFragment().dismissAllowingStateLoss();
        // input_ET is set only once the fragment has created its view, so it may still be null here.
        if (mGeneralDialogFragment.input_ET != null
                && !TextUtils.isEmpty(mGeneralDialogFragment.input_ET.getText().toString()))
            getmGeneralDialogFragment().input_ET.setText("");
    }
}
