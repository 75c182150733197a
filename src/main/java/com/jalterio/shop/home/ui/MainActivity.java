/*
 * Hosts five navigation tabs as fragments stacked in one container and switches between them by
 * hiding all five and showing one. Within this class every tab change goes through onClick, either
 * from a real tap or from performClick driven by an intent's tab index, so the shown fragment, the
 * selected item and the community button's visibility change together. On creation it starts a
 * version check through SystemPresenter, and that callback then asks for activity info. A positive
 * result shows a tips dialog that is dismissed three seconds later. The back key must be pressed
 * twice within two seconds to finish.
 */
package com.jalterio.shop.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.category.ui.CategoryFragment;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.ui.CommunityFragment;
import com.jalterio.shop.community.ui.FlateReplyActivity;
import com.jalterio.shop.find.ui.FindFragment;
import com.jalterio.shop.home.model.ActivityInfoEntity;
import com.jalterio.shop.home.model.VersionCheckResultEntity;
import com.jalterio.shop.home.presenter.ISystemPresenter;
import com.jalterio.shop.home.presenter.SystemPresenter;
import com.jalterio.shop.home.views.ActivityInfoTipsDialogFragment;
import com.jalterio.shop.home.views.CommunityView;
import com.jalterio.shop.home.views.MainNavigationItemView;
import com.jalterio.shop.mine.ui.MineFragment;
import com.jalterio.shop.widget.QuitConfirmDialog;
import com.jalterio.shop.widget.confirmdialog.DialogEntity;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;
import com.moor.imkf.IMChatManager;

public class MainActivity extends BaseActivity implements ISystemView {

    public static final String TAG = "NewMainActivity";
    /**
     * Tab indexes read from the "data_for_main_activity_tab_index" extra and dispatched by
     * showSpecifyFragment. FRAGMENT_CART opens the same category tab as FRAGMENT_CATEGORY, and no
     * index selects the find tab.
     */
    public static final int FRAGMENT_HOME = 1;
    public static final int FRAGMENT_CATEGORY = 2;
    public static final int FRAGMENT_CART = 3;
    public static final int FRAGMENT_MINE = 4;
    public static final int FRAGMENT_COMMUNITY = 5;//社区

    @BindView(R.id.fl_main_activity_fragment_container)
    FrameLayout fragmentContainer_FL;

    @BindView(R.id.mniv_city)
    MainNavigationItemView city_MNIV;

    @BindView(R.id.mniv_find)
    MainNavigationItemView find_MNIV;

    @BindView(R.id.mniv_category)
    MainNavigationItemView taste_MNIV;

    @BindView(R.id.mniv_mine)
    MainNavigationItemView mine_MNIV;

    @BindView(R.id.mniv_community)
    MainNavigationItemView community_MNIV;

    @BindView(R.id.cv_community)
    CommunityView community_CV;

    /**
     * Each fragment is either restored by tag or created in initFragments. All five must be
     * non-null before any showFragment call, because hideAllFragment hides each of them.
     */
    CityFragment cityFragment;
    FindFragment findFragment;
    CategoryFragment categoryFragment;
    MineFragment mineFragment;
    CommunityFragment communityFragment;

    /**
     * Millisecond timestamps for the double-back exit. lastBackTime starts at 0, so the first
     * press always counts as a first press.
     */
    private long lastBackTime = 0;
    private long currentBackTime = 0;

    /**
     * Last tab index taken from an intent. It keeps its previous value when shouldShowFragment
     * receives a null intent.
     */
    private int cur_tab_index = FRAGMENT_HOME;
    /**
     * Item currently marked as selected. setSelectedItem dereferences it, so it must be set before
     * the first click; initFragments seeds it with city_MNIV.
     */
    public MainNavigationItemView curSelectedItem;
    /**
     * Assigned during field initialisation. onResume and onRestoreInstanceState fetch it again if
     * needed.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    QuitConfirmDialog quitConfirmDialog;

    private ISystemPresenter systemPresenter;
    private ActivityInfoTipsDialogFragment activityInfoTipsDialogFragment;
    /**
     * Created on the main thread and used only for the delayed dialog dismissal. onDestroy clears
     * its pending callbacks.
     */
    private final Handler activityInfoHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Views must be bound before initFragments, which seeds curSelectedItem and clicks
        // city_MNIV.
        ButterKnife.bind(this);
        initFragments();
        // Runs after initFragments so that the fragments exist when the requested tab is clicked.
        // With no extra, the home tab is clicked a second time.
        shouldShowFragment(getIntent());
        // The presenter is created after the views are ready, since its callbacks can show
        // dialogs.
        systemPresenter = new SystemPresenter(this);
        systemPresenter.doCheckVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
    }

    /**
     * Reads the tab index, which defaults to FRAGMENT_HOME when the extra is absent. An unknown
     * index reaches the default case of showSpecifyFragment and leaves the current tab unchanged.
     */
    private void shouldShowFragment(Intent intent) {
        if (intent != null) {
            cur_tab_index = intent.getIntExtra("data_for_main_activity_tab_index", FRAGMENT_HOME);
        }
        showSpecifyFragment(cur_tab_index);
    }

    private void initFragments() {
        // After the activity is recreated, the fragment manager already holds the fragments it
        // added, so they are looked up by tag instead of added a second time.
        cityFragment = (CityFragment) fragmentManager.findFragmentByTag("city");
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag("category");
        communityFragment = (CommunityFragment) fragmentManager.findFragmentByTag("community");
        findFragment = (FindFragment) fragmentManager.findFragmentByTag("find");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        // Only the "city" tag is checked, because all five fragments are added in the same
        // transaction. Its presence therefore stands for all of them.
        if (cityFragment == null) {
            cityFragment = new CityFragment();
            categoryFragment = new CategoryFragment();
            communityFragment = new CommunityFragment();
            findFragment = new FindFragment();
            mineFragment = new MineFragment();

            // All five fragments go into the same container and are later shown or hidden rather
            // than replaced, so each keeps its state across tab switches.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fl_main_activity_fragment_container, cityFragment, "city");
            ft.add(R.id.fl_main_activity_fragment_container, categoryFragment, "category");
            ft.add(R.id.fl_main_activity_fragment_container, findFragment, "find");
            ft.add(R.id.fl_main_activity_fragment_container, communityFragment, "community");
            ft.add(R.id.fl_main_activity_fragment_container, mineFragment, "mine");
            ft.commit();
        }
        curSelectedItem = city_MNIV;
        // The click is dispatched to onClick, which queues a show transaction. Transactions run in
        // commit order, so it runs after the add transaction above.
        city_MNIV.performClick();
        quitConfirmDialog = new QuitConfirmDialog();
        // Confirming the quit dialog finishes the activity; cancelling does nothing.
        quitConfirmDialog.setListener(new QuitConfirmDialog.QuitDialogListener() {
            @Override
            public void clickConfirm() {
                finish();
            }

            @Override
            public void clickCancel() {

            }
        });
    }

    /**
     * Hides all five fragments and shows the target in one transaction, so after the commit
     * exactly that fragment is visible. Fragments stay attached.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragment(ft);
        ft.show(fragment);
        ft.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shouldShowFragment(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Fetches the support fragment manager again after state is restored.
        fragmentManager = getSupportFragmentManager();
    }

    @OnClick({R.id.mniv_city, R.id.mniv_find, R.id.mniv_community, R.id.mniv_category, R.id.mniv_mine, R.id.cv_community})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mniv_city: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                showFragment(cityFragment);
                setSelectedItem(city_MNIV);
            }
            break;
            case R.id.mniv_find: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                showFragment(findFragment);
                setSelectedItem(find_MNIV);
            }
            break;
            case R.id.mniv_community: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                showFragment(communityFragment);
                setSelectedItem(community_MNIV);
                // On the community tab, the navigation item becomes INVISIBLE, which keeps its
                // space in the bar, and CommunityView is shown in its place.
                community_MNIV.setVisibility(View.INVISIBLE);
                community_CV.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.mniv_category: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                showFragment(categoryFragment);
                setSelectedItem(taste_MNIV);
            }
            break;
            case R.id.mniv_mine: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                showFragment(mineFragment);
                setSelectedItem(mine_MNIV);
            }
            break;
            // CommunityView is visible only while the community tab is active. Tapping it keeps
            // the current tab and either opens login or opens FlateReplyActivity with
            // FlateReplyActivity.PUBLISH_NOTE under "flate_publish_status".
            case R.id.cv_community: {
                community_CV.setVisibility(View.GONE);
                community_MNIV.setVisibility(View.VISIBLE);
                community_MNIV.setVisibility(View.INVISIBLE);
                community_CV.setVisibility(View.VISIBLE);
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(this, false);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("flate_publish_status", FlateReplyActivity.PUBLISH_NOTE);
                    intent.setClass(this, FlateReplyActivity.class);
                    startActivity(intent);
                }
            }
            break;
        }
    }

    /**
     * Clears the old selection before setting the new one. If item is already selected, it ends
     * selected, because false is applied before true.
     */
    private void setSelectedItem(MainNavigationItemView item) {
        curSelectedItem.setSelectStatus(false);
        item.setSelectStatus(true);
        curSelectedItem = item;
    }

    /**
     * Turns a tab index into a simulated tap so that onClick applies all the view state. For
     * example, 4 clicks mine_MNIV, and 3 or 2 both click taste_MNIV.
     */
    public void showSpecifyFragment(int fragmentId) {
        switch (fragmentId) {
            case FRAGMENT_HOME:
                city_MNIV.performClick();
                break;
            case FRAGMENT_CATEGORY:
                taste_MNIV.performClick();
                break;
            case FRAGMENT_CART:
                taste_MNIV.performClick();
                break;
            case FRAGMENT_MINE:
                mine_MNIV.performClick();
                break;
            case FRAGMENT_COMMUNITY:
                community_MNIV.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Hides every tab fragment no matter which one is visible, so the caller only has to show one.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        ft.hide(cityFragment);
        ft.hide(categoryFragment);
        ft.hide(findFragment);
        ft.hide(mineFragment);
        ft.hide(communityFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentBackTime = System.currentTimeMillis();
            if (currentBackTime - lastBackTime > 2 * 1000) {
                Toast.makeText(MainActivity.this, "再按一次,你就离开我啦~", Toast.LENGTH_SHORT).show();
                lastBackTime = currentBackTime;
            } else {
                finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected String[] listReceiveActions() {
        // The single action name that onMessageReceive checks.
        return new String[]{"action_cart_item_count_update"};
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if ("action_cart_item_count_update".equals(action)) {
            intent.getIntExtra("data_for_main_activity_cart_items", 0);
        }
    }

    /**
     * One dialog fragment is created lazily and reused. Tips replace the arguments only when
     * non-empty; otherwise the earlier arguments stay. It is shown through the platform fragment
     * manager, not the support manager used for the tabs.
     */
    private void showActivityInfoDialog(String tips) {
        if (activityInfoTipsDialogFragment == null) {
            activityInfoTipsDialogFragment = new ActivityInfoTipsDialogFragment();
        }
        if (!TextUtils.isEmpty(tips)) {
            Bundle bundle = new Bundle();
            bundle.putString("data_for_activity_info_dialog_tips", tips);
            activityInfoTipsDialogFragment.setArguments(bundle);
        }
        activityInfoTipsDialogFragment.show(getFragmentManager(), "activityInfo");
    }

    private void showUpdateVersionDialog(final VersionCheckResultEntity entity) {
        GeneralDialogFactory
                .showSimpleDialog(
                        getSupportFragmentManager(),
                        entity.updateContent,
                        "取消",
                        "确定",
                        new DialogEntity.NormalButtonClickEvent() {
                            @Override
                            public void leftBtnClickEvent() {
                                // When the update is forced, the left button finishes the
                                // activity. Otherwise it requests activity info and dismisses the
                                // dialog.
                                if (entity.isForceUpdate == 1) {
                                    MainActivity.this.finish();
                                }
                                else {
                                    systemPresenter.doGetActivityInfo();
                                    GeneralDialogFactory.dismissDialog();
                                }

                            }

                            @Override
                            public void rightBtnClickEvent() {
                                // When the update is forced, the right button calls
                                // GlobalUtil.goToTecentMarket with the package name and then
                                // finishes the activity.
                                if (entity.isForceUpdate == 1) {
                                    GlobalUtil.goToTecentMarket(MainActivity.this, "com.jalterio.shop");
                                    MainActivity.this.finish();
                                }
                                else {
                                    systemPresenter.doGetActivityInfo();
                                    GeneralDialogFactory.dismissDialog();
                                }
                            }
                        });
    }

    @Override
    public void onCheckVersionResult(VersionCheckResultEntity entity) {
        // The dialog appears only when both isUpdate and isForceUpdate equal 1, and a null entity
        // skips it. Activity info is requested in every case, even while the forced-update dialog
        // is on screen.
        if (entity != null && entity.isUpdate == 1 && entity.isForceUpdate == 1) {
            showUpdateVersionDialog(entity);
        }
        //检测完成后检测活动信息
        systemPresenter.doGetActivityInfo();
    }

    @Override
    public void onGetActivityResult(ActivityInfoEntity entity) {
        // The dialog is shown only when isActivated is 1 and content is non-empty. Three seconds
        // later it is dismissed with dismissAllowingStateLoss, which also works after the
        // activity's state has been saved.
        if (entity.isActivated == 1 && !TextUtils.isEmpty(entity.content)) {
            showActivityInfoDialog(entity.content);
            activityInfoHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activityInfoTipsDialogFragment != null) {
                        activityInfoTipsDialogFragment.dismissAllowingStateLoss();
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending dismissal so that it cannot run after destruction. If
        // BenApplication.isKFSDK is set, the flag is reset and the IMChatManager session is quit
        // before the superclass teardown.
        activityInfoHandler.removeCallbacksAndMessages(null);
        if (BenApplication.isKFSDK) {
            BenApplication.isKFSDK = false;
            IMChatManager.getInstance().quit();
        }

        super.onDestroy();
    }


}
