/*
 * Keeps the signed-in user's account data in the "account" SharedPreferences file and mirrors it
 * into public fields and into a UserEntity, all held by a lazily created singleton. Writes go
 * through save(), which commits one key at a time with a put method chosen by the value's runtime
 * type. The public write paths then call sync(), which rereads each key into the fields and the
 * UserEntity. login() stores the token and numeric user id, logout() empties the file and
 * broadcasts the logout, and isLogin() reads only the cached fields. Three helpers start
 * LoginActivity and can finish the calling Activity.
 */
package com.jalterio.shop.common.accout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.StringUtil;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.login.ui.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 账户管理器，保存用户信息
 */
public class AccountController {

    // SharedPreference 存储缓存
    SharedPreferences mSharedPreference;
    // SharedPreference key值
    /**
     * token
     */
    public static final String PREF_TOKEN = "token";
    /**
     * userId
     */
    public static final String PREF_USER_ID = "userId";
    /**
     * nickName
     */
    public static final String PREF_NICKNAME = "nickname";
    public static final String PREF_USER_GENDER = "gender";
    public static final String PREF_USER_MOBILE = "mobile";
    public static final String PREF_USER_TYPE = "userType";
    public static final String PREF_USER_IMAGE_URL = "imageUrl";
    public static final String PREF_USER_BIRTHDAY = "birthday";
    public static final String PREE_USER_HOMETOWNID = "hometownId";
    public static final String PREF_USERNAME = "username";

    /**
     * This key has no entry in propertiesType, so saveAccountData cannot write it.
     */
    public static final String PREF_STATUES = "mStatus";

    /**
     * Created on the first getInstance() call. The constructor is still public, so other instances
     * can exist, and each reads the same file.
     */
    private static AccountController mAccountController;

    /**
     * 用户信息的字段和类型描述
     */
    public HashMap<String, String> propertiesType;

    /**
     * Cached copies of the stored values, overwritten by each sync(). An absent key reads as ""
     * for strings and 0 for ints.
     */
    public String token;// 请求发送的参数
    public int userId;
    public String username;
    public int gender;
    public String nickname;
    public String mobile;
    public String icon;
    public int status;
    public String birthday;
    public int hometownId;

    public int getHometownId() {
        return hometownId;
    }

    public int userType;

    /**
     * Never reassigned, and sync() refills it in place, so callers holding this reference see
     * later updates.
     */
    public UserEntity user = new UserEntity();

    /**
     * Mode 0 is Context.MODE_PRIVATE. Loading the stored account here makes isLogin() correct
     * right after construction.
     */
    public AccountController() {
        mSharedPreference = BenApplication.getInstance().getSharedPreferences("account", 0);
        // 初始化
        sync();
        // 用户信息的字段和类型描述
        generateProperties();
    }

    /**
     * Synchronized, so concurrent first calls still share one instance.
     */
    public static synchronized AccountController getInstance() {
        if (mAccountController == null) {
            mAccountController = new AccountController();
        }
        return mAccountController;
    }

    /**
     * 进入登录页面
     *
     * @param context
     * @param isFinishiHomeActivity
     */
    public void goLogin(Context context, boolean isFinishiHomeActivity) {
        // When isFinishiHomeActivity is true, context is cast to Activity, so it must be one. The
        // login screen is started before the caller finishes.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);

        if (isFinishiHomeActivity)
            ((Activity) context).finish();
    }

    /**
     * Reuses the caller's intent and keeps its extras, but replaces its target component with
     * LoginActivity.
     */
    public void goLoginWithIntent(Context context, Intent intent, boolean isFinishiHomeActivity) {
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);

        if (isFinishiHomeActivity)
            ((Activity) context).finish();
    }

    /**
     * 进入登录页面
     *
     * @param context
     * @param isFinishiHomeActivity
     * @param action                该动作关联到某一动作登陆，为空表示登陆成功后不执行任何操作，反之则执行响应的操作
     */
    public void goLoginWithAction(Context context, boolean isFinishiHomeActivity, String action) {
        Intent intent = new Intent();
        // A null action becomes "", so this extra is never null.
        intent.putExtra("extra_action_for_login", TextUtils.isEmpty(action) ? "" : action);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);

        if (isFinishiHomeActivity)
            ((Activity) context).finish();
    }

    /**
     * 用户登录
     */
    public void login(String userId, String accessToken) {
        // reset
        cleanUserCache();
        // Nothing is stored, and sync() does not run, unless both values are non-empty. userId
        // must be a decimal number because Integer.valueOf throws NumberFormatException otherwise;
        // for example, "42" is stored as int 42 through putInt.
        if (StringUtil.isNotEmpty(userId) && StringUtil.isNotEmpty(accessToken)) {
            mSharedPreference.edit();
            this.save(PREF_TOKEN, accessToken);
            this.save(PREF_USER_ID, Integer.valueOf(userId));
            // Refreshes the fields and user, so isLogin() turns true at once.
            sync();
        }
    }

    private void cleanUserCache() {
    }

    /**
     * 用户退出登陆
     */
    public void logout() {
        HomeIdData.getInstance().setHomeId(10000);
        cleanUserCache();
        SharedPreferences.Editor editor = mSharedPreference.edit();
        editor.putString(PREF_TOKEN, null);
        editor.putString(PREF_USER_ID, null);
        editor.putString(PREF_USER_IMAGE_URL, null);
        editor.putString(PREF_NICKNAME, null);
        editor.putString(PREF_USER_GENDER, null);
        editor.putString(PREE_USER_HOMETOWNID, null);
        editor.putString(PREF_USER_BIRTHDAY, null);

        // clear() empties the whole "account" file on commit, so keys not named above, such as
        // username, mobile, userType and mStatus, are removed too.
        editor.clear();
        editor.commit();
        // After the clear, sync() sets every cached string to "" and every int to 0. isLogin()
        // therefore already returns false before listeners receive the broadcast.
        sync();
        Intent intent = new Intent(BroadcastConstants.ACTION_LOGOUT_SUCCESS);
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    /**
     * Thrown by saveAccountData when a value's type does not match the type recorded in
     * propertiesType.
     */
    public class SharedPreferenceSaveException extends Exception {
        public SharedPreferenceSaveException(String message) {
            super(message);
        }
    }

    /**
     * Returns the live UserEntity that sync() refills, not a snapshot.
     */
    public UserEntity getAccount() {
        return user;
    }

    /**
     * These getters read the UserEntity, while getGender(), getBirthday() and getHometownId() read
     * the cached fields. sync() sets both from the same stored values.
     */
    public String getNickname() {
        return user.getNickName();
    }

    public String getAvatarUrl() {
        return user.getImageUrl();
    }

    public int getUserId() {
        return user.getUserId();
    }

    public String getAccessToken() {
        return user.getToken();
    }

    public int getGender() {
        return gender;
    }

    /**
     * Changes only the in-memory field, not the stored value or user, and the next sync()
     * overwrites it from preferences.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Like setGender, the change is not stored and lasts only until the next sync().
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 保存用户信息
     *
     * @param args
     * @param <T>
     * @throws SharedPreferenceSaveException
     */
    private <T> void saveAccountData(Map<String, T> args) throws SharedPreferenceSaveException {
        // 映射关系
        Map<String, String> properties = propertiesType;
        // Keys absent from propertiesType are skipped without error. Each accepted entry is
        // committed on its own, so a thrown SharedPreferenceSaveException leaves earlier entries
        // stored but skips the final sync().
        for (Map.Entry<String, T> entry : args.entrySet()) {
            // 从外部传入
            for (Map.Entry<String, String> val : properties.entrySet()) {
                if (entry.getKey().equals(val.getKey())) {// 如果key是对应的key
                    // 验证
                    if (entry.getKey().getClass().getSimpleName().toUpperCase().equals(val.getValue())) {
                        save(entry.getKey(), entry.getValue());
                    } else {
                        throw new SharedPreferenceSaveException("保存类型不正确");
                    }
                    break;
                }
            }
        }

        sync();
    }


    /**
     * 保存用户信息
     *
     * @param key
     * @param val
     * @param <T>
     * @throws SharedPreferenceSaveException
     */
    public <T> void saveAccountData(String key, T val) throws SharedPreferenceSaveException {
        // 映射关系
        Map<String, String> properties = propertiesType;
        // A key not found in propertiesType is ignored, though sync() still runs. The value's
        // upper-cased simple class name must equal the recorded type: an Integer gives "INTEGER"
        // and passes for userId, while a Long gives "LONG" and throws. val must not be null,
        // because its class is read.
        for (Map.Entry<String, String> value : properties.entrySet()) {
            // 如果key是对应的key
            if (key.equals(value.getKey())) {
                // 验证
                if (val.getClass().getSimpleName().toUpperCase().equals(value.getValue())) {
                    save(key, val);
                } else {
                    throw new SharedPreferenceSaveException("保存类型不正确");
                }
                break;
            }
        }

        sync();
    }

    /**
     * 保存用户信息
     *
     * @param key
     * @param t
     * @param <T>
     */
    private <T> void save(String key, T t) {
        // A null value writes nothing, so this method cannot remove a key.
        if (t != null) {
            SharedPreferences.Editor editor = mSharedPreference.edit();
            // CharSequence covers String, and each remaining branch picks the matching put method.
            if (t instanceof CharSequence) {
                editor.putString(key, t.toString());
            } else if (t instanceof Integer) {
                editor.putInt(key, (Integer) t);
            } else if (t instanceof Boolean) {
                editor.putBoolean(key, (Boolean) t);
            } else if (t instanceof Double) {
                // SharedPreferences has no double setter, so a Double is narrowed to float. For
                // example, 1.5 is stored as 1.5f, while very large or very precise values lose
                // digits.
                editor.putFloat(key, ((Double) t).floatValue());
            } else if (t instanceof Float) {
                editor.putFloat(key, (Float) t);
            } else if (t instanceof Long) {
                editor.putLong(key, (Long) t);
            } else {
                // Any other type is stored as its toString() text.
                editor.putString(key, t.toString());
            }
            // commit() writes synchronously, so the value is on disk before save returns.
            editor.commit();
        }
    }

    /**
     * 用户信息同步
     */
    public void sync() {
        // 用户信息
        token = mSharedPreference.getString(PREF_TOKEN, "");
        // Int keys must have been written with putInt, because getInt throws ClassCastException on
        // a key that holds another type.
        userId = mSharedPreference.getInt(PREF_USER_ID, 0);
        username = mSharedPreference.getString(PREF_USERNAME, "");
        gender = mSharedPreference.getInt(PREF_USER_GENDER, 0);
        mobile = mSharedPreference.getString(PREF_USER_MOBILE, "");
        nickname = mSharedPreference.getString(PREF_NICKNAME, "");
        userType = mSharedPreference.getInt(PREF_USER_TYPE, 0);
        icon = mSharedPreference.getString(PREF_USER_IMAGE_URL, "");
        status = mSharedPreference.getInt(PREF_STATUES, 0);
        birthday = mSharedPreference.getString(PREF_USER_BIRTHDAY, "");
        hometownId = mSharedPreference.getInt(PREE_USER_HOMETOWNID, 0);

        user.setToken(token);
        user.setUsername(username);
        user.setUserId(userId);
        user.setNickName(nickname);
        user.setUserType(userType);
        user.setImageUrl(icon);
        user.setGender(gender);
        user.setMobile(mobile);
        user.setHomeTownId(hometownId);
        // Birthday is kept as a "yyyy-MM-dd" string in preferences but handed to user as epoch
        // milliseconds from getBir().
        user.setBirthday(getBir(birthday));
    }

    /**
     * @param birthday
     * @return
     * @Description 获取生日时间戳
     */
    public long getBir(String birthday) {
        // A null or empty string gives 0.
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        } else {
            // Parsed in the device's default time zone, so "2000-01-01" yields the milliseconds of
            // local midnight on that day.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            // If parsing fails, date keeps this value, and the current time is returned rather
            // than 0.
            Date date = new Date();
            try {
                date = sf.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return date.getTime();
        }
    }

    /**
     * 初始化信息返回是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Reads only the cached fields, so the result reflects storage as of the last sync(). Both
        // a non-empty token and a non-zero userId are required.
        if (TextUtils.isEmpty(token) || userId == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Maps each key that saveAccountData accepts to the upper-cased simple class name its value
     * must have.
     */
    private void generateProperties() {
        propertiesType = new HashMap<>();
        propertiesType.put(PREF_TOKEN, "STRING");
        propertiesType.put(PREF_USER_ID, "INTEGER");

        propertiesType.put(PREF_NICKNAME, "STRING");
        propertiesType.put(PREF_USER_TYPE, "INTEGER");
        propertiesType.put(PREF_USER_IMAGE_URL, "STRING");

        propertiesType.put(PREF_USER_GENDER, "INTEGER");
        propertiesType.put(PREF_USER_MOBILE, "STRING");
        propertiesType.put(PREF_USER_BIRTHDAY, "STRING");
        propertiesType.put(PREE_USER_HOMETOWNID, "INTEGER");
        propertiesType.put(PREF_USERNAME, "STRING");
    }

}
