/*
 * Shows the account header on the mine screen: avatar, nickname, sex icon, message and news icons,
 * or a login button when logged out. Every visibility choice reads login state live from
 * AccountController, so callers refresh the header after a login change by calling setData, logout
 * or setNews again. Taps on the avatar and message icon pass a login check before opening their
 * screens.
 */
package com.jalterio.shop.mine.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.mine.ui.MyMessageNewActivity;
import com.jalterio.shop.mine.ui.UserInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineUserInfoView extends BenLinearLayout {

    @BindView(R.id.iv_mine_user_info_message)
    ImageView message_IV;

    @BindView(R.id.iv_mine_user_info_avatar)
    CircleImageView avatar_IV;

    @BindView(R.id.tv_mine_user_info_login_btn)
    TextView login_TV;
    @BindView(R.id.tv_mine_user_info_nickname)
    TextView nickname_TV;
    @BindView(R.id.iv_mine_user_info_sex)
    ImageView sex_IV;
    @BindView(R.id.iv_mine_user_info_news)
    ImageView news_IV;

    public MineUserInfoView(Context context) {
        super(context);
    }

    public MineUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        // Inflating with this as root attaches the layout's children here; ButterKnife.bind must
        // come after it so the bound ids exist, and the fields stay null until then.
        contentView = inflate(mContext, R.layout.view_mine_user_info, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_mine_user_info_avatar, R.id.iv_mine_user_info_message, R.id.tv_mine_user_info_login_btn})
    public void onClick(View view) {
        // The avatar and message screens need an account, so they go through goToAnotherFunction;
        // the login button skips that check.
        switch (view.getId()) {
            case R.id.iv_mine_user_info_avatar:
                goToAnotherFunction(UserInfoActivity.class);
                break;
            case R.id.iv_mine_user_info_message:
                goToAnotherFunction(MyMessageNewActivity.class);
                break;
            case R.id.tv_mine_user_info_login_btn:
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到其他的功能
     *
     * @param clzz
     */
    private void goToAnotherFunction(Class clzz) {
        // A logged-out user is sent to login and this method does not open clzz afterwards; a
        // logged-in user gets an explicit Intent for clzz started from mContext.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(mContext ,false);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, clzz);
            mContext.startActivity(intent);
        }
    }

    /**
     * 网络图片
     * @param imageUrl
     * @param gender
     * @param nickname
     */
    public void setData(String imageUrl,int gender,String nickname) {
        // The nickname text comes from AccountController, not from the nickname argument, and
        // imageUrl is loaded even when logged out.
        login_TV.setVisibility(AccountController.getInstance().isLogin() ? GONE : VISIBLE);
        nickname_TV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
        nickname_TV.setText(AccountController.getInstance().getNickname());

        BenImageLoader.displayImage(imageUrl, avatar_IV);

        sex_IV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
        // gender 0 picks the female icon; any other value picks the male one.
        sex_IV.setImageDrawable(getResources().getDrawable(gender == 0 ? R.mipmap.ic_mine_sex_female_red_49x49 : R.mipmap.ic_mine_sex_male_blue_49x49));
        message_IV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
    }
    /**
     * 本地图片
     * @param imgId
     * @param gender
     * @param nickname
     */
    public void setData(int imgId,int gender,String nickname) {
        login_TV.setVisibility(AccountController.getInstance().isLogin() ? GONE : VISIBLE);
        nickname_TV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
        nickname_TV.setText(AccountController.getInstance().getNickname());
        // This overload ignores gender and hides the sex icon with INVISIBLE, so the icon keeps
        // its space.
        sex_IV.setVisibility(View.INVISIBLE);
        BenImageLoader.displayImage(false,imgId, avatar_IV);

        message_IV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
        news_IV.setVisibility(AccountController.getInstance().isLogin() ? VISIBLE : GONE);
    }

    public void logout(){
        // Called after the account has logged out, this hides nickname, message and news icons and
        // shows the login button, because login state is read live.
        setData(R.mipmap.ic_mine_user_info_avatar_default,-1,"");
    }

    public void setNews(Integer nums) {
        // Logged in, nums 3 shows the news dot while nums 0 hides it with INVISIBLE, keeping its
        // space; logged out, it is GONE.
        if(AccountController.getInstance().isLogin()){
            if(nums>0){
                news_IV.setVisibility(View.VISIBLE);
            }else{
                news_IV.setVisibility(View.INVISIBLE);
            }
        }else{
            news_IV.setVisibility(View.GONE);
        }
    }
}
