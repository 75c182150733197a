/*
 * Shows the app's version name on the about page and lets the user ask for an update check. A tap
 * on the check control calls SystemPresenter.doCheckVersion, and the result comes back through the
 * ISystemView callback onCheckVersionResult. That callback either shows a toast or opens a
 * two-button update dialog. The presenter is created in onCreate after the views are bound.
 */
package com.jalterio.shop.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.home.model.ActivityInfoEntity;
import com.jalterio.shop.home.model.VersionCheckResultEntity;
import com.jalterio.shop.home.presenter.SystemPresenter;
import com.jalterio.shop.home.ui.ISystemView;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;

/**
 * 功能：关于我们页面
 */
public class AboutVersionActivity extends BaseActivity implements ISystemView {

    @BindView(R.id.rl_simple_title_bar_return)
    RelativeLayout return_RL;                    // 返回键
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;                           // 标题
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;                           // 右边标题
    @BindView(R.id.tv_version_activity_version_name)
    TextView versionName_TV;                     // 版本名称
    @BindView(R.id.tv_check_version)
    TextView checkVersion_TV;                    // 检测版本

    /**
     * Created in onCreate with this activity as its view, so the results of doCheckVersion arrive
     * in the ISystemView callbacks below.
     */
    private SystemPresenter systemPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before initTitle, which writes to the bound text views and would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        initTitle();
        systemPresenter = new SystemPresenter(this);
    }

    /**
     * 功能：初始化title
     */
    private void initTitle() {
        title_TV.setText("关于我们");
        right_TV.setVisibility(View.GONE);
        right_TV.setEnabled(false);
        // The version_activity_tips string is a format pattern, and GlobalUtil.getVersionName()
        // fills its placeholder.
        versionName_TV.setText(
                String.format(
                        getResources().getString(R.string.version_activity_tips),
                        GlobalUtil.getVersionName())
        );
    }

    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_check_version})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_check_version:
                systemPresenter.doCheckVersion();
                break;
        }
    }

    @Override
    public void onCheckVersionResult(VersionCheckResultEntity entity) {
        // Only isUpdate equal to 1 counts as an available update; a null entity or any other value
        // falls through to the up-to-date toast.
        if (entity != null && entity.isUpdate == 1) {
            showUpdateVersionDialog(entity);
        } else {
            GlobalUtil.shortToast("当前已是最新版本");
        }
    }

    /**
     * Left empty, so activity info from the presenter is ignored on this page.
     */
    @Override
    public void onGetActivityResult(ActivityInfoEntity entity) {

    }


    /**
     * 显示升级APP对话框
     */
    private void showUpdateVersionDialog(final VersionCheckResultEntity entity) {
        // The left button is labelled cancel and the right one confirm, and updateContent from the
        // result becomes the dialog body.
        GeneralDialogFactory.showSimpleDialog(getSupportFragmentManager(),
                entity.updateContent, "取消", "确定", new DialogEntity.NormalButtonClickEvent() {
                    @Override
                    public void leftBtnClickEvent() {
                        // 强制升级，则关闭该界面
                        if (entity.isForceUpdate == 1) {
                            AboutVersionActivity.this.finish();
                        } else {
                            // For an optional update, cancel only closes the dialog and the user
                            // stays on this page.
                            GeneralDialogFactory.dismissDialog();
                        }
                    }

                    @Override
                    public void rightBtnClickEvent() {
                        if (entity.isUpdate == 1) {
                            // 跳转到应用市场，更新版本
                            GlobalUtil.goToTecentMarket(AboutVersionActivity.this, "com.jalterio.shop");
                        }
                        // The dialog is dismissed after the market jump, so it is closed when the
                        // user comes back.
                        GeneralDialogFactory.dismissDialog();
                    }
                });
    }
}
