/*
 * Carries one dialog's texts and click callbacks, and routes button clicks from the dialog
 * fragment to them. A factory fills the public fields and sets one callback, the fragment reads
 * the texts to decide which views show, and its click listeners call the four click methods here.
 * Each click method calls every callback type that is set for that button, so a caller normally
 * sets just one. Nothing here dismisses the dialog.
 */
package com.jalterio.shop.widget.confirmdialog;

import android.widget.TextView;

public class DialogEntity {

    public String dialogTitle;//对话框标题
    public String dialogContent;//对话框内容
    public String leftButton;
    public String rightButton;
    public String longButton1;
    public String longButton2;
    /**
     * When true the fragment shows its input box; the edit callbacks then read its text.
     */
    public boolean withEditText;
    public String editTextHint;

    public NormalButtonClickEvent normalButtonClickEvent;
    public NormalButtonClickEventForEdit normalButtonClickEventForEdit;
    public SingLongButtonClickEvent singLongButtonClickEvent;
    public DoubleLongButtonClickEvent doubleLongButtonClickEvent;
    /**
     * Needed only by the edit callbacks, which read its input field and error label.
     */
    public GeneralDialogFragment generalDialogFragment;

    public DialogEntity(GeneralDialogFragment generalDialogFragment) {
        this.generalDialogFragment = generalDialogFragment;
    }

    public void leftBtnClick() {
        if (normalButtonClickEvent != null) normalButtonClickEvent.leftBtnClickEvent();
        // Reads the fragment's bound views, so it must run while the dialog's view exists; the
        // callback gets the current text and the error label, which it may show, and any later
        // edit hides it again.
        if (normalButtonClickEventForEdit != null) {
            normalButtonClickEventForEdit.leftBtnClickEvent(generalDialogFragment.input_ET.getText().toString(), generalDialogFragment.errorTips_TV);
        }
    }

    public void rightBtnClick() {
        if (normalButtonClickEvent != null) normalButtonClickEvent.rightBtnClickEvent();
        if (normalButtonClickEventForEdit != null) {
            normalButtonClickEventForEdit.rightBtnClickEvent(generalDialogFragment.input_ET.getText().toString(), generalDialogFragment.errorTips_TV);
        }
    }

    /**
     * Long button 1 serves both the single-button layout and the top button of the two-button
     * layout.
     */
    public void longBtn1Click() {

        if (singLongButtonClickEvent != null) singLongButtonClickEvent.btnClick();
        if (doubleLongButtonClickEvent != null) {
            doubleLongButtonClickEvent.topBtnClickEvent();
        }
    }

    public void longBtn2Click() {
        if (doubleLongButtonClickEvent != null) doubleLongButtonClickEvent.bottomBtnClickEvent();
    }

    public void setSingLongButtonClickEvent(SingLongButtonClickEvent singLongButtonClickEvent) {
        this.singLongButtonClickEvent = singLongButtonClickEvent;
    }

    public void setNormalButtonClickEvent(NormalButtonClickEvent normalButtonClickEvent) {
        this.normalButtonClickEvent = normalButtonClickEvent;
    }

    public void setDoubleLongButtonClickEvent(DoubleLongButtonClickEvent doubleLongButtonClickEvent) {
        this.doubleLongButtonClickEvent = doubleLongButtonClickEvent;
    }

    public void setNormalButtonClickEventForEdit(NormalButtonClickEventForEdit normalButtonClickEventForEdit) {
        this.normalButtonClickEventForEdit = normalButtonClickEventForEdit;
    }

    //下面开始定义接口回调
    public interface NormalButtonClickEvent {
        void leftBtnClickEvent();//左边按钮点击回调

        void rightBtnClickEvent();//右边按钮点击回调
    }

    public interface NormalButtonClickEventForEdit {
        void leftBtnClickEvent(String editTextResult, TextView mErrorTips);//左边按钮点击回调

        void rightBtnClickEvent(String editTextResult, TextView mErrorTips);//右边按钮点击回调
    }

    public interface SingLongButtonClickEvent {
        void btnClick();//按钮点击回调
    }

    public interface DoubleLongButtonClickEvent {
        void topBtnClickEvent();//上边按钮点击回调

        void bottomBtnClickEvent();//下边按钮点击回调
    }
}
