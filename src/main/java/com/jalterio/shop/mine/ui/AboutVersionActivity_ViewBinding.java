/*
 * Connects AboutVersionActivity's annotated fields and click handler to views in the inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. The back control and the check-version
 * text also get a listener that forwards to target.onClick. Both clickable views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.jalterio.shop.mine.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

/**
 * 功能：“关于我们”页面的ViewBind
 */
public class AboutVersionActivity_ViewBinding<T extends AboutVersionActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can clear the listener set on the back control.
     */
    private View view2131624079;
    private View view2131624098;

    @UiThread
    public AboutVersionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_simple_title_bar_return, "field 'return_RL' and method 'onClick'");
        target.return_RL = Utils.castView(view, R.id.rl_simple_title_bar_return, "field 'return_RL'", RelativeLayout.class);
        view2131624079 = view;
        // DebouncingOnClickListener passes clicks to doClick, which routes both clickable views to
        // the same onClick switch in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_title, "field 'title_TV'", TextView.class);
        target.right_TV = Utils.findRequiredViewAsType(source, R.id.tv_simple_title_bar_right_btn, "field 'right_TV'", TextView.class);
        target.versionName_TV = Utils.findRequiredViewAsType(source, R.id.tv_version_activity_version_name, "field 'versionName_TV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_version, "field 'checkVersion_TV' and method 'onClick'");
        target.checkVersion_TV = Utils.castView(view, R.id.tv_check_version, "field 'checkVersion_TV'", TextView.class);
        view2131624098 = view;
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
        // A second unbind call throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.return_RL = null;
        target.title_TV = null;
        target.right_TV = null;
        target.versionName_TV = null;
        target.checkVersion_TV = null;

        // Removing the listeners means the views no longer hold the anonymous classes that
        // reference the target.
        view2131624079.setOnClickListener(null);
        view2131624079 = null;
        view2131624098.setOnClickListener(null);
        view2131624098 = null;

        this.target = null;
    }
}
