/*
 * Binds the user-centre fragment's views into its fields and wires the quit row to the fragment's
 * click handler, then undoes both on unbind. The constructor looks up each view by resource id
 * inside the given root view, assigns it to the matching fragment field, and keeps the quit row so
 * its listener can be removed later. unbind must run at most once after construction: it nulls
 * every bound field, detaches the click listener and clears the target. A second call throws.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.mine.views.MineFunctionItemView;
import com.jalterio.shop.mine.views.MineOrderCenterView;
import com.jalterio.shop.mine.views.MineUserInfoView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Fragment whose fields this binder fills. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Quit row, kept only so unbind can remove the click listener set on it.
   */
  private View quitView;

  /**
   * Must run on the UI thread after the fragment's layout is inflated. Every id is required: if a
   * view is missing, or has the wrong class, the lookup throws, and the description string such as
   * "field 'userInfo_MUIV'" names the failing binding in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.userInfo_MUIV = Utils.findRequiredViewAsType(source, R.id.muiv_mine_fragment_user_info, "field 'userInfo_MUIV'", MineUserInfoView.class);
    target.orderCenter_MOCV = Utils.findRequiredViewAsType(source, R.id.mocv_mine_fragment_order_center, "field 'orderCenter_MOCV'", MineOrderCenterView.class);
    target.myT_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_my_t, "field 'myT_MFIV'", MineFunctionItemView.class);
    target.footPrint_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_my_foot_print, "field 'footPrint_MFIV'", MineFunctionItemView.class);
    target.question_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_my_question, "field 'question_MFIV'", MineFunctionItemView.class);
    target.address_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_my_address, "field 'address_MFIV'", MineFunctionItemView.class);
    target.favorite_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_my_favorite, "field 'favorite_MFIV'", MineFunctionItemView.class);
    target.cs_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_cs, "field 'cs_MFIV'", MineFunctionItemView.class);
    target.logout_TV = Utils.findRequiredViewAsType(source, R.id.tv_mine_logout, "field 'logout_TV'", TextView.class);
    target.content_SV = Utils.findRequiredViewAsType(source, R.id.sv_mine_fragment_content, "field 'content_SV'", ScrollView.class);
    target.aboutVersion_MFIV = Utils.findRequiredViewAsType(source, R.id.mfiv_mine_fragment_about_ver, "field 'aboutVersion_MFIV'", MineFunctionItemView.class);
    View view;
    // Only the view is needed here, so no type check is done; the description tells the error
    // which handler needed it.
    view = Utils.findRequiredView(source, R.id.ll_mine_quit, "method 'onClick'");
    quitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. Each remaining click is passed to the fragment with the clicked view, so onClick
    // can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so these bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind fails here instead of dereferencing
    // nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userInfo_MUIV = null;
    target.orderCenter_MOCV = null;
    target.myT_MFIV = null;
    target.footPrint_MFIV = null;
    target.question_MFIV = null;
    target.address_MFIV = null;
    target.favorite_MFIV = null;
    target.cs_MFIV = null;
    target.logout_TV = null;
    target.content_SV = null;
    target.aboutVersion_MFIV = null;

    // Removing the listener drops the anonymous class's hold on the fragment, which it captured
    // through target.
    quitView.setOnClickListener(null);
    quitView = null;

    // Cleared last, after all field and listener cleanup that reads target.
    this.target = null;
  }
}
