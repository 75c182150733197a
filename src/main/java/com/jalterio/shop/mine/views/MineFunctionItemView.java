/*
 * A row on the personal page whose icon, label and click target are all chosen by one integer,
 * viewType, read from the ViewType styleable in XML. The two-argument constructor reads that
 * value, fills the icon and label through setData, and wires the click listener; onClick then
 * switches on the same value. Most targets go through goToAnotherFunction, which sends logged-out
 * users to login first. The customer-service row hands off to CsChatUtil, which runs its own login
 * check, and the share-download row calls MobShareUtils with no login check.
 */
package com.jalterio.shop.mine.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.ui.MySubjectActivity;
import com.jalterio.shop.mine.ui.AboutVersionActivity;
import com.jalterio.shop.mine.ui.AddressActivity;
import com.jalterio.shop.mine.ui.MyFavoriteActivity;
import com.jalterio.shop.mine.ui.MyFootPrintActivity;
import com.jalterio.shop.mine.ui.MyMessageNewActivity;
import com.jalterio.shop.mine.ui.MyQuestionActivity;
import com.jalterio.shop.mine.ui.MyTActivity;
import com.jalterio.shop.mine.util.CsChatUtil;
import com.jalterio.shop.share.model.MobShareUtils;

public class MineFunctionItemView extends BenLinearLayout implements View.OnClickListener {

    @BindView(R.id.iv_mine_function_icon)
    ImageView icon_TV;
    @BindView(R.id.tv_mine_function_name)
    TextView name_TV;
    @BindView(R.id.rl_mine_my_foot_print)
    RelativeLayout function_RL;
    /**
     * Stays 0 when the view is built in code, which matches no VIEW_TYPE constant, so setData and
     * onClick fall through to their default branches and the row stays blank and does nothing on
     * tap.
     */
    public int viewType = 0;

    /**
     * These values must equal the integers set for the ViewType attribute in layouts; each selects
     * one icon and label pair in setData and one action in onClick.
     */
    public static final int VIEW_TYPE_MY_T = 1;
    public static final int VIEW_TYPE_MY_FOOT_PRINT = 2;
    public static final int VIEW_TYPE_MY_QUESTION = 3;
    public static final int VIEW_TYPE_MY_ADDRESS = 4;
    public static final int VIEW_TYPE_MY_FAVORITE = 5;
    public static final int VIEW_TYPE_MY_CS = 6;
    public static final int VIEW_TYPE_MY_ABOUT = 7;
    public static final int VIEW_TYPE_MY_NOTICE_ANSWER = 8;
    public static final int VIEW_TYPE_MY_SUBJECT = 9;
    public static final int VIEW_TYPE_SHARE_DOWNLOAD = 10;

    public MineFunctionItemView(Context context) {
        this(context, null);
    }

    /**
     * Only views inflated from XML get data and the inner click listener; with null attrs, as from
     * the one-argument constructor, neither happens.
     */
    public MineFunctionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 is the first attribute of the ViewType styleable, and an absent value yields
            // 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
            viewType = typedArray.getInteger(0, 0);
            typedArray.recycle();
            // setData and the listener assignment use the bound fields, so initViews must already
            // have bound them by this point.
            setData();
            function_RL.setOnClickListener(this);
        }
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_mine_function_item_view, this);
        ButterKnife.bind(this);

        // Both the whole view and function_RL forward to onClick, which ignores the clicked View
        // and acts on viewType alone, so a tap on either gives the same result.
        this.setOnClickListener(this);
    }

    private void setData() {
        switch (viewType) {
            case VIEW_TYPE_MY_T:
                initFunctionViews(R.mipmap.ic_mine_my_tuan_grey_66x66, R.string.mine_my_t);
                break;
            case VIEW_TYPE_MY_FOOT_PRINT:
                initFunctionViews(R.mipmap.ic_mine_my_foot_print_grey_66x66, R.string.mine_my_foot_print);
                break;
            case VIEW_TYPE_MY_QUESTION:
                initFunctionViews(R.mipmap.ic_mine_my_question_grey_66x66, R.string.mine_question);
                break;
            case VIEW_TYPE_MY_ADDRESS:
                initFunctionViews(R.mipmap.ic_mine_my_address_grey_66x66, R.string.mine_address);
                break;
            case VIEW_TYPE_MY_FAVORITE:
                initFunctionViews(R.mipmap.ic_mine_my_favorite_grey_66x66, R.string.mine_favorite);
                break;
            case VIEW_TYPE_MY_CS:
                initFunctionViews(R.mipmap.ic_mine_my_cs_grey_66x66, R.string.mine_customer_service);
                break;
            case VIEW_TYPE_MY_ABOUT:
                initFunctionViews(R.mipmap.ic_mine_my_about_version3x, R.string.mine_about_version);
                break;
            case VIEW_TYPE_MY_NOTICE_ANSWER:
                initFunctionViews(R.mipmap.ic_home_fragment_message_grey,R.string.mine_notice);
                break;
            case VIEW_TYPE_MY_SUBJECT:
                initFunctionViews(R.mipmap.my_subject_3x,R.string.mine_subject);
                break;
            case VIEW_TYPE_SHARE_DOWNLOAD:
                initFunctionViews(R.mipmap.ic_mine_share_download_dark,R.string.mine_share_download);
                break;
            default:
                break;
        }
    }

    private void initFunctionViews(int drawableRes, int stringRes) {
        icon_TV.setImageDrawable(getResources().getDrawable(drawableRes));
        name_TV.setText(getResources().getString(stringRes));
    }

    @Override
    public void onClick(View v) {
        // VIEW_TYPE_MY_CS skips goToAnotherFunction because CsChatUtil checks login itself;
        // VIEW_TYPE_SHARE_DOWNLOAD casts mContext to Activity, so the view must live in an
        // Activity.
        switch (viewType) {
            case VIEW_TYPE_MY_T:
                goToAnotherFunction(MyTActivity.class);
                break;
            case VIEW_TYPE_MY_FOOT_PRINT:
                goToAnotherFunction(MyFootPrintActivity.class);
                break;
            case VIEW_TYPE_MY_QUESTION:
                goToAnotherFunction(MyQuestionActivity.class);
                break;
            case VIEW_TYPE_MY_ADDRESS:
                goToAnotherFunction(AddressActivity.class);
                break;
            case VIEW_TYPE_MY_FAVORITE:
                goToAnotherFunction(MyFavoriteActivity.class);
                break;
            case VIEW_TYPE_MY_CS:
                CsChatUtil.goToChatWithCSActivity(mContext);
                break;
            case VIEW_TYPE_MY_ABOUT:
                goToAnotherFunction(AboutVersionActivity.class);
                break;
            case VIEW_TYPE_MY_NOTICE_ANSWER:
                goToAnotherFunction(MyMessageNewActivity.class);
                break;
            case VIEW_TYPE_MY_SUBJECT:
                goToAnotherFunction(MySubjectActivity.class);
                break;
            case VIEW_TYPE_SHARE_DOWNLOAD:
                MobShareUtils.shareDownload((Activity) mContext);
                break;
            default:
                break;
        }
    }

    private void goToAnotherFunction(Class clzz) {
        // A logged-out user is sent to login with false as the second argument, and the target
        // Activity is not opened by this call.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(mContext, false);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, clzz);
            mContext.startActivity(intent);
        }
    }
}
