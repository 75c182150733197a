/*
 * Connects each @BindView field of the dialog fragment to its view in the inflated layout and
 * clears them again. ButterKnife.bind locates this class by the target's name and calls the
 * constructor, which looks up every field's view by id; unbind sets all the same fields back to
 * null so the fragment no longer holds the view tree.
 */
package com.jalterio.shop.widget.confirmdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * Generic in the target so the same binding also serves subclasses of the fragment.
 */
public class GeneralDialogFragment_ViewBinding<T extends GeneralDialogFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GeneralDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view has
    // another type; the quoted text names the field in that message.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_title, "field 'title_TV'", TextView.class);
    target.content_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_content, "field 'content_TV'", TextView.class);
    target.longButton1_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_long_button_1, "field 'longButton1_TV'", TextView.class);
    target.longButton2_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_long_button_2, "field 'longButton2_TV'", TextView.class);
    target.longButtonsContainer_RL = Utils.findRequiredViewAsType(source, R.id.rl_dialog_security_long_button_container, "field 'longButtonsContainer_RL'", RelativeLayout.class);
    target.leftButton_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_button_1, "field 'leftButton_TV'", TextView.class);
    target.rightButton_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_button_2, "field 'rightButton_TV'", TextView.class);
    target.input_ET = Utils.findRequiredViewAsType(source, R.id.et_dialog_security_input, "field 'input_ET'", EditText.class);
    target.errorTips_TV = Utils.findRequiredViewAsType(source, R.id.tv_dialog_security_error_tips, "field 'errorTips_TV'", TextView.class);
    target.inputContainer_TV = Utils.findRequiredViewAsType(source, R.id.rl_dialog_security_edit_text_container, "field 'inputContainer_TV'", RelativeLayout.class);
    target.normalBtnContainer_RL = Utils.findRequiredViewAsType(source, R.id.ll_dialog_security_normal_button_container, "field 'normalBtnContainer_RL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.content_TV = null;
    target.longButton1_TV = null;
    target.longButton2_TV = null;
    target.longButtonsContainer_RL = null;
    target.leftButton_TV = null;
    target.rightButton_TV = null;
    target.input_ET = null;
    target.errorTips_TV = null;
    target.inputContainer_TV = null;
    target.normalBtnContainer_RL = null;

    // Dropping the target is what makes a repeated unbind detectable above.
    this.target = null;
  }
}
