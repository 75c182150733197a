/*
 * A title-bar button that toggles a drop-down menu with three entries: back to the home tab, open
 * the message page, and send a share broadcast. initViews inflates the layout, binds the anchor
 * view and builds the PopupWindow; each click on the view then shows or dismisses the menu.
 * isShowingMenu tracks whether the menu is open, and the dismiss listener keeps it in step however
 * the menu closes. The message and share entries first go through checkLogin.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.home.HomeUtils;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.ui.MyMessageActivity;

public class TitleBarMoreView extends BenLinearLayout implements View.OnClickListener {

    @BindView(R.id.ll_pop_title_bar_whole)
    LinearLayout whole_LL;

    private LinearLayout mainPage_LL;
    private LinearLayout message_LL;
    private LinearLayout share_LL;

    private PopupWindow mPopupWindow;
    boolean isShowingMenu;

    public TitleBarMoreView(Context context) {
        super(context);
    }

    public TitleBarMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_title_bar_more, this);
        // Binding must follow the inflate so whole_LL, the anchor for the drop-down, is found in
        // the inflated content.
        ButterKnife.bind(this);
        // The whole view is the click target; its taps land in onClick below.
        setOnClickListener(this);
        initPopupWindow();
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {

        mPopupWindow = new PopupWindow(mContext);
        //设置点击空白处后Popupwindow可消失
        mPopupWindow.setOutsideTouchable(true);
        //解决无背景并且空白处不会点击空白处后Popupwindow可消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //弹框的view
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_view_title_bar_more, null, false);
        mainPage_LL = (LinearLayout) view.findViewById(R.id.ll_pop_title_bar_more_main_page);
        message_LL = (LinearLayout) view.findViewById(R.id.ll_pop_title_bar_message);
        share_LL = (LinearLayout) view.findViewById(R.id.ll_pop_title_bar_more_share);
        mPopupWindow.setWidth(LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);

        //回首页
        mainPage_LL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeUtils.goToSpecifyTab(mContext, MainActivity.FRAGMENT_HOME);
                mPopupWindow.dismiss();
            }
        });

        //打开消息页
        message_LL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is dismissed whether or not the user is logged in; when not, checkLogin
                // has already started the login page.
                if (checkLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyMessageActivity.class);
                    mContext.startActivity(intent);
                }

                mPopupWindow.dismiss();
            }
        });

        //分享
        share_LL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    Intent intent = new Intent();
                    // Sharing itself is left to whatever receives a local broadcast with this
                    // action.
                    intent.setAction("action_click_share");
                    LocalBroadcasts.sendLocalBroadcast(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        //设置弹框中的View
        mPopupWindow.setContentView(view);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowingMenu = false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Normally initViews has already built the popup; this rebuilds it only while the field is
        // still null.
        if (mPopupWindow == null) {
            initPopupWindow();
        }

        // With the flag true the menu is closed; otherwise it opens anchored below whole_LL.
        // Because onDismiss also clears the flag, a menu closed by an outside touch opens again on
        // the next click.
        if (isShowingMenu) {
            mPopupWindow.dismiss();
            isShowingMenu = false;
        } else {
            //在布局下方弹出
            mPopupWindow.showAsDropDown(whole_LL);
            isShowingMenu = true;
        }
    }

    /**
     * 页面是否已登录，如果没登录的话弹出登录页
     *
     * @return 是否已登录
     */
    public boolean checkLogin() {
        // Returns true only when AccountController reports a login; otherwise it asks
        // AccountController to show the login page and returns false, so callers skip their
        // action.
        boolean result = false;
        if (AccountController.getInstance().isLogin()) {
            result = true;
        } else {
            AccountController.getInstance().goLogin(mContext, false);
        }
        return result;
    }

}
