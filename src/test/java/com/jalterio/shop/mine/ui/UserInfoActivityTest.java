/*
 * Tests the profile editing screen against the local shop server. open loads the area data, starts
 * the screen and waits until the server's nickname is shown, so each test starts from a loaded
 * profile. editProfile changes nickname, sex, birthday, hometown and avatar, then checks the
 * server's user record, the account store and the home id. nicknamePattern checks which nicknames
 * are refused before any request is made. The last test checks that a user without a birthday or
 * hometown keeps both unset after saving.
 */
package com.jalterio.shop.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.SelectAreaEntity;
import com.jalterio.shop.category.ui.CitySelectActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.mine.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gallerypick.GalleryPickActivity;
import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private UserInfoActivity open() {
        // The area data is loaded before the screen starts. The hometown text is shown from it,
        // for example ending in 北京市 for user 1.
        MineTestSupport.loadAreas();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname is filled only once the server answers, so a non-empty nickname marks the
        // profile as loaded.
        ShopTestServer.await(() -> !text(activity, R.id.et_user_info_nickname).isEmpty());
        return activity;
    }

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void save(UserInfoActivity activity) {
        // Saving is done with the title bar's right button.
        tap(activity.findViewById(R.id.tv_background_title_bar_right_btn));
    }

    /**
     * Collects every NumberPicker under a view, depth first in child order. The birthday dialog's
     * wheels come out as year, month and day in that order, which editProfile relies on.
     */
    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A picture in the picker's camera folder. */
    private static void putPicture() throws Exception {
        // The gallery picker is opened later in editProfile, so the picture must already be in
        // this folder under external storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "/Gallery/Pictures");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            // An 80 by 60 PNG is enough for the picker to list it and for the save to store an
            // avatar URL.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void editProfile() throws Exception {
        Store.User user = MineTestSupport.login(server, 1);
        // Write permission is granted before the picture is written and before the picker is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        putPicture();
        UserInfoActivity activity = open();
        assertEquals("小本", text(activity, R.id.et_user_info_nickname));
        assertEquals("男", text(activity, R.id.tv_user_info_sex));
        assertEquals("请选择生日", text(activity, R.id.tv_user_info_birthday));
        ShopTestServer.await(() -> text(activity, R.id.tv_user_info_hometown).endsWith("北京市"));

        ((EditText) activity.findViewById(R.id.et_user_info_nickname)).setText("乡味小本");
        tap(activity.findViewById(R.id.rl_sex));
        // The sex choice is the latest dialog. Picking its female row shows 女 at once, with no
        // request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_female));
        assertEquals("女", text(activity, R.id.tv_user_info_sex));

        tap(activity.findViewById(R.id.tv_user_info_birthday));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> ymd = wheels(picker.getWindow().getDecorView());
        // The month wheel is set to 5 and shown as 05, so it holds the calendar month: 1990, 5, 20
        // gives 1990-05-20.
        ymd.get(0).setValue(1990);
        ymd.get(1).setValue(5);
        ymd.get(2).setValue(20);
        tap(picker.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("1990-05-20", text(activity, R.id.tv_user_info_birthday));

        tap(activity.findViewById(R.id.tv_user_info_hometown));
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), city.getComponent().getClassName());
        // Type 2 is the hometown mode of the city picker, the mode whose answer is sent below.
        assertEquals(2, city.getIntExtra("data_for_city_select_type", 0));
        // What CitySelectActivity answers in this mode once a district is picked.
        LocalBroadcasts.sendLocalBroadcast(new Intent("action_select_hometown_for_user_info")
                .putExtra("data_for_user_info_update_home_town_entity", new SelectAreaEntity("浙江 杭州市 西湖区", 330106)));
        // The screen takes the new hometown from the local broadcast, not from an activity result.
        // Its id 330106 is what the save later stores.
        ShopTestServer.await(() -> text(activity, R.id.tv_user_info_hometown).equals("浙江 杭州市 西湖区"));

        tap(activity.findViewById(R.id.rl_select_picture));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryPickActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryPickActivity pick = Robolectric.buildActivity(GalleryPickActivity.class, gallery).setup().get();
        GridView grid = (GridView) pick.findViewById(R.id.gv_gallery_pick_photos);
        // Picks the last picture in the grid with no view passed. isSettingAvatar turns true once
        // the picked picture reaches the profile screen.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShopTestServer.await(() -> activity.isSettingAvatar);

        save(activity);
        // The screen finishes after a successful update. The checks below then read the server's
        // stored user and the app's account store.
        ShopTestServer.await(activity::isFinishing);
        assertTrue(MineTestSupport.toasts().contains("更新成功~"));
        assertEquals("乡味小本", user.nickName);
        // The female choice is stored as gender 0.
        assertEquals(0, user.gender);
        assertEquals(330106, user.hometownId);
        assertTrue(user.imageUrl.startsWith(server.store.fileBaseUrl));
        AccountController account = AccountController.getInstance();
        assertEquals("乡味小本", account.getNickname());
        assertEquals("1990-05-20", account.getBirthday());
        assertEquals(user.imageUrl, account.getAvatarUrl());
        // Saving a hometown also sets the app's home id to that same area id.
        assertEquals(330106, HomeIdData.getInstance().getHomeId());
    }

    /** 1-13 of '*', letters, digits and CJK; anything else is refused before a request. */
    @Test
    public void nicknamePattern() {
        Store.User user = MineTestSupport.login(server, 3);
        UserInfoActivity activity = open();
        EditText nickname = (EditText) activity.findViewById(R.id.et_user_info_nickname);
        // The three refused names contain a space, a '!' and an underscore. Each must give the
        // pattern toast and keep the screen open, and the server's nickname stays 乡味三 throughout.
        for (String refused : new String[]{"小 本", "小本!", "ben_1"}) {
            nickname.setText(refused);
            save(activity);
            assertEquals("请输入中文或英文或数字符号的1-13位字符作为昵称!", MineTestSupport.toast());
            assertFalse(activity.isFinishing());
        }
        assertEquals("乡味三", user.nickName);
        // The spaces around the name are dropped before saving, so " *Ben本2 " is stored as *Ben本2.
        // That is six characters: '*', three letters, a CJK character and a digit.
        nickname.setText(" *Ben本2 ");
        save(activity);
        ShopTestServer.await(activity::isFinishing);
        assertEquals("*Ben本2", user.nickName);
    }

    /** A user with no birthday and no hometown keeps both unset, and the home id keeps its value. */
    @Test
    public void unsetBirthdayAndHometownStayUnset() {
        Store.User user = MineTestSupport.login(server, 2);
        // A home id set before opening must survive a save by a user who has no hometown.
        HomeIdData.getInstance().setHomeId(440100);
        UserInfoActivity activity = open();
        // The account store's hometown id reaching 0 shows the profile load has written the unset
        // hometown.
        ShopTestServer.await(() -> AccountController.getInstance().hometownId == 0);
        assertEquals("请选择生日", text(activity, R.id.tv_user_info_birthday));
        assertEquals("请选择家乡", text(activity, R.id.tv_user_info_hometown));
        save(activity);
        ShopTestServer.await(activity::isFinishing);
        // Unset is kept as 0 in the server's record, while the account store keeps an empty
        // birthday.
        assertEquals(0, user.birthday);
        assertEquals(0, user.hometownId);
        assertEquals("", AccountController.getInstance().getBirthday());
        assertEquals(440100, HomeIdData.getInstance().getHomeId());
    }
}
