/*
 * Connects MyQuestionActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each required view by id, casts it to the field's type, stores it on the
 * target, and gives the two tabs and the back button debouncing listeners that all forward to the
 * single onClick method. The views that carry listeners are also kept in private fields so that
 * unbind can detach them; unbind then nulls the target's fields and its own target, and a second
 * call throws.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;
import com.jalterio.shop.widget.EmptyView;
import com.jalterio.shop.widget.tablayout.item.GeneralTabItem;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the next two fields serve
   * the same purpose for the other tab and the back button.
   */
  private View view2131624264;

  private View view2131624265;

  private View view2131624079;

  @UiThread
  public MyQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with the quoted description instead of
    // leaving the field null.
    target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
    target.qList_LRV = Utils.findRequiredViewAsType(source, R.id.lrv_my_questions_list, "field 'qList_LRV'", LRecyclerView.class);
    // The view is looked up once and used both for the tab field and for its listener.
    view = Utils.findRequiredView(source, R.id.gti_my_question_mine, "field 'mine_GTI' and method 'onClick'");
    target.mine_GTI = Utils.castView(view, R.id.gti_my_question_mine, "field 'mine_GTI'", GeneralTabItem.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gti_my_question_at_me, "field 'atMe_GTI' and method 'onClick'");
    target.atMe_GTI = Utils.castView(view, R.id.gti_my_question_at_me, "field 'atMe_GTI'", GeneralTabItem.class);
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_EV = Utils.findRequiredViewAsType(source, R.id.ev_empty, "field 'empty_EV'", EmptyView.class);
    // The back button has no field on the activity, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "method 'onClick'");
    view2131624079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_TV = null;
    target.qList_LRV = null;
    target.mine_GTI = null;
    target.atMe_GTI = null;
    target.empty_EV = null;

    // Removing the listeners drops their reference to target, so a click after unbinding cannot
    // reach the activity.
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624079.setOnClickListener(null);
    view2131624079 = null;

    this.target = null;
  }
}
