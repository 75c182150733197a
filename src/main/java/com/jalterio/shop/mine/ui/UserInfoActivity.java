/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and hometown.
 * On create it reads cached values from AccountController and asks the avatar presenter for fresh
 * data. The presenter answers through the IAvatarView callbacks, which fill the form and turn the
 * stored hometown id into a place label. Avatar and hometown picks arrive as local broadcasts; the
 * avatar is uploaded at once and its returned URL is held until save. The save button builds a
 * parameter map for the presenter, and only its success callback writes the values back to
 * AccountController and broadcasts a hometown change.
 */
package com.jalterio.shop.mine.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.ImagePicker;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.SelectAreaEntity;
import com.jalterio.shop.city.utils.CitySelectUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.model.HomeTownEntity;
import com.jalterio.shop.mine.presenter.AvatarPresenter;
import com.jalterio.shop.mine.presenter.IAvatarPresenter;
import com.jalterio.shop.mine.util.GlideCircleTransform;
import com.jalterio.shop.mine.views.PCDSelectorView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements IAvatarView {

    @BindView(R.id.tv_background_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_background_title_bar_right_btn)
    TextView rightBtn_TV;
    @BindView(R.id.iv_user_info_avatar)//头像
            CircleImageView avatar_IV;
    @BindView(R.id.et_user_info_nickname) //编辑昵称
            EditText nickname_ET;
    @BindView(R.id.tv_user_info_sex)//显示性别
            TextView sex_TV;
    @BindView(R.id.tv_user_info_birthday)//显示出生年月
            TextView birthday_TV;
    @BindView(R.id.iv_background_title_bar_return)
    ImageView ivBackgroundTitleBarReturn;
    @BindView(R.id.rl_select_picture)
    RelativeLayout select_pic_RL;
    @BindView(R.id.rl_sex)
    RelativeLayout sex_RL;
    @BindView(R.id.tv_user_info_hometown)
    TextView hometown_TV;
    TimePickerView pvTime;
    private String mTempPhotoPath;
    private static final int GALLERY_REQUEST_CODE = 0;    // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 1;    // 相机拍照标记
    private PCDSelectorView pcdSelectorView;
    //全局数据
    private int regoinId = AccountController.getInstance().hometownId;
    boolean isSettingAvatar = false;//标记进入这个页面的时候已经在设置头像
    /**
     * These initializers read AccountController when the object is constructed, before onCreate;
     * if the user changes nothing, they are the values saveUserInfo writes back.
     */
    String AvatarPath = AccountController.getInstance().getAvatarUrl();
    String nickName = AccountController.getInstance().getNickname();
    int gender = AccountController.getInstance().getGender();
    String birthday = AccountController.getInstance().getBirthday();

    /**
     * Created in onCreate before any click or broadcast handler can run, since every one of those
     * paths calls through it.
     */
    IAvatarPresenter iAvatarPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        iAvatarPresenter = new AvatarPresenter(this);
        // The answer comes back through afterloadNew or noNewInfo, each of which reloads the
        // hometown label and refills the form.
        iAvatarPresenter.loadNewUserinf();
        regoinId = AccountController.getInstance().hometownId;
        // An id of 0 means no stored hometown, so no lookup is made and the label keeps its layout
        // text.
        if (regoinId != 0) {
            iAvatarPresenter.loadHomeTown("" + regoinId);
        }
        // pvTime must exist before the first birthday tap, because onClick calls pvTime.show()
        // directly.
        initTime();
        initPic();
        initViews();
        initPCDView();
        BenImageLoader.displayImage(AccountController.getInstance().getAvatarUrl(),avatar_IV);
    }

    //初始化三级地区选择
    private void initPCDView() {
        pcdSelectorView = new PCDSelectorView(this);
        pcdSelectorView.setOnPCDChangedListener(new PCDSelectorView.PCDChangedListener() {
            @Override
            public void setPCDValue(String address, int codes) {
                hometown_TV.setText(address);
                regoinId = codes;
            }
        });
    }

    private void initTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //可选范围为最近100年
        Calendar c = Calendar.getInstance();
        // If the current year is Y, only years Y-100 through Y can be picked.
        pvTime.setRange(c.get(Calendar.YEAR)-100, c.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        //设置回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            // Writes the date as yyyy-MM-dd into birthday_TV; updateUserInfo later reads that text
            // back and sends it as birthdaySt.
            @Override
            public void onTimeSelect(Date date) {

                //选中事件回调
                birthday_TV.setText(getTime(date));

            }
        });
    }

    /**
     * Builds a new formatter on every call. Month and day are zero-padded, so the fifth day of
     * March becomes yyyy-03-05.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private void initPic() {
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.png";
    }


    private void initViews() {
        title_TV.setText("个人信息");
        rightBtn_TV.setText("保存");
        rightBtn_TV.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only after the presenter answers, so the form shows the freshest AccountController
     * values rather than the ones cached at construction.
     */
    private void initData() {
        //进行界面初始化
        nickname_ET.setText(AccountController.getInstance().getNickname());
        // Puts the cursor after the last character of the loaded nickname.
        nickname_ET.setSelection(AccountController.getInstance().getNickname().length());
        // A gender of 1 shows 男 (male); any other value, including 0, shows 女 (female).
        sex_TV.setText(AccountController.getInstance().gender == 1 ? "男" : "女");
        // The placeholder 请选择生日 ("please choose a birthday") is the exact text updateUserInfo
        // checks to decide that no birthday was chosen.
        birthday_TV.setText(TextUtils.isEmpty(AccountController.getInstance().getBirthday()) ? "请选择生日" : AccountController.getInstance().getBirthday());

    }

    @OnClick({R.id.iv_background_title_bar_return,
            R.id.tv_background_title_bar_right_btn,
            R.id.rl_select_picture,
            R.id.rl_sex,
            R.id.tv_user_info_birthday,
            R.id.tv_user_info_hometown,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_picture:
                ImagePicker.getInstance().showImagePicView(this, false, true);
                break;
            case R.id.rl_sex:
                showSexChooseDialog();
                break;
            case R.id.tv_user_info_birthday:
                pvTime.show();
                break;
            case R.id.tv_user_info_hometown:
                CitySelectUtil.goToCitySelect(this, 2);
                break;
            case R.id.iv_background_title_bar_return:
                finish();
                break;
            case R.id.tv_background_title_bar_right_btn:
                updateUserInfo();
                break;
        }
    }

    /**
     * Reads the form back into request parameters. Nothing is sent if the nickname fails
     * validation; otherwise the presenter's success callback handles saving.
     */
    private void updateUserInfo() {
        String name = "";
        if (!nickname_ET.getText().toString().trim().isEmpty()) {
            name = nickname_ET.getText().toString().trim();
            // Allows 1 to 13 characters from *, ASCII letters, digits and the CJK range
            // U+4E00–U+9FA5. For example, 小明123 passes (5 characters), but Tom Lee fails on the
            // space.
            String regEx = "[*a-zA-Z0-9\\u4E00-\\u9FA5]{1,13}";
            if (!name.matches(regEx)) {
                GlobalUtil.shortToast("请输入中文或英文或数字符号的1-13位字符作为昵称!");
                return;
            }
            // The field is updated only for a valid, non-blank name. A blank field still sends an
            // empty nickName while the field keeps its earlier value.
            nickName = name;
        }
        // This local shadows the field. If sex_TV is blank, 1 is sent but this.gender is left
        // unchanged.
        int gender = 1;
        if (!sex_TV.getText().toString().trim().isEmpty()) {

            if (sex_TV.getText().toString().equals("男")) {
                gender = 1;
            } else {
                gender = 0;
            }
            this.gender = gender;
        }
        String birthday = birthday_TV.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // Both branches send gender and nickName; birthdaySt is added, and the field updated, only
        // when a real date replaced the placeholder.
        if (birthday.equals("请选择生日")) {
            params.put("gender", gender + "");
            params.put("nickName", name);
        } else {
            params.put("gender", gender + "");
            params.put("nickName", name);
            params.put("birthdaySt", birthday);
            this.birthday = birthday;
        }
        // The id is sent only when the label differs from the placeholder 请选择家乡 ("please choose a
        // hometown").
        if (!hometown_TV.getText().toString().equals("请选择家乡")) {
            params.put("hometownId", regoinId + "");

        }
        // imageUrl is included only after afterUpLoad has stored an uploaded URL during this
        // visit.
        if (isSettingAvatar) {
            params.put("imageUrl", AvatarPath);
        }
        iAvatarPresenter.updateUserInfo(params);

    }


    /**
     * The dialog only changes the sex_TV text; the value is turned into a number when the user
     * saves.
     */
    private void showSexChooseDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(UserInfoActivity.this).create();
        View view = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.alertdialog_sex, null, false);
        alertDialog.setView(view);
        RelativeLayout female_RL = (RelativeLayout) view.findViewById(R.id.rl_female);
        RelativeLayout male_RL = (RelativeLayout) view.findViewById(R.id.rl_male);
        female_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_TV.setText("女");
                alertDialog.dismiss();
            }
        });
        male_RL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_TV.setText("男");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void afterUpLoad(String AvatarPath) {
        isSettingAvatar = true;
        this.AvatarPath = AvatarPath;

    }

    @Override
    public void afterUpdate() {
        initData();

    }

    @Override
    public void afterUpdateOther() {
        saveUserInfo();
        GlobalUtil.shortToast("更新成功~");
        finish();
    }

    @Override
    public void afterloadHomeTown(HomeTownEntity homeTownEntity) {
        String pr = homeTownEntity.parent.parent.name.equals("地区") || homeTownEntity.parent.parent.name.equals("中国") ? "" : homeTownEntity.parent.parent.name + " ";
        String city = homeTownEntity.parent.name.equals("地区") || homeTownEntity.parent.name.equals("中国") ? "" :
                homeTownEntity.parent.name.equals(homeTownEntity.name) ? "" : homeTownEntity.parent.name + " ";
        hometown_TV.setText(pr + city + homeTownEntity.name);

    }

    @Override
    public void afterloadNew() {
        regoinId = AccountController.getInstance().hometownId;
        if (regoinId != 0) {
            iAvatarPresenter.loadHomeTown("" + regoinId);
        }
        initData();
    }

    @Override
    public void noNewInfo() {
        regoinId = AccountController.getInstance().hometownId;
        if (regoinId != 0) {
            iAvatarPresenter.loadHomeTown("" + regoinId);
        }
        initData();
    }

    /**
     * Writes the fields last set by updateUserInfo or afterUpLoad. A failing write skips the keys
     * after it, but the home id and the broadcast still go out.
     */
    private void saveUserInfo() {
        try {
            AccountController.getInstance().saveAccountData("gender", gender);
            AccountController.getInstance().saveAccountData("nickname", nickName);
            AccountController.getInstance().saveAccountData("imageUrl", AvatarPath);
            AccountController.getInstance().saveAccountData("hometownId", regoinId);
            AccountController.getInstance().saveAccountData("birthday", birthday);
        } catch (AccountController.SharedPreferenceSaveException e) {
            e.printStackTrace();
        }
        if (regoinId != 0) HomeIdData.getInstance().setHomeId(regoinId); // 0: no hometown, the home id stays
        // Announces the saved profile to receivers of action_hometown_is_change, even when
        // regoinId is 0.
        Intent intentHC = new Intent();
        intentHC.setAction("action_hometown_is_change");//标记家乡有修改
        LocalBroadcasts.sendLocalBroadcast(intentHC);
    }


    @Override
    protected String[] listReceiveActions() {
        return new String[]{
                "action_select_pic",
                "action_select_hometown_for_user_info"
        };
    }

    @Override
    protected void onMessageReceive(String action, Intent intent) {
        super.onMessageReceive(action, intent);
        if (action.equals("action_select_pic")) {
            // Only the first picked path is used, and an empty path is ignored.
            List<String> pics = (List<String>) intent.getSerializableExtra("data_pics_for_select_view");
            if (!TextUtils.isEmpty(pics.get(0))) {
                showAvatarAndUpload(pics.get(0));
            }

        } else if ("action_select_hometown_for_user_info".equals(action)) {
            SelectAreaEntity entity = (SelectAreaEntity) intent.getSerializableExtra("data_for_user_info_update_home_town_entity");
            // Sets the label and regoinId together, so a later save sends the id that matches what
            // is shown.
            hometown_TV.setText(entity.propName);
            regoinId = entity.propId;
        }

    }

    /**
     * Shows the local image cropped to a circle right away, while the upload runs through the
     * presenter and finishes in afterUpLoad.
     */
    private void showAvatarAndUpload(final String imagPath) {
        Glide
                .with(this)
                .load(imagPath)
                .transform(new GlideCircleTransform(UserInfoActivity.this))
                .into(avatar_IV);
        iAvatarPresenter.uploadAvatars(imagPath);

    }

}
