/*
 * Drives the login screen against the shop server, covering password login, wrong credentials,
 * login for a user without a hometown, and the third-party buttons. Results are read from the
 * shared AccountController and HomeIdData singletons and from recorded login-success broadcasts. A
 * listener must be registered before the action it is meant to count. Each test starts logged out
 * and closes its screens and listeners afterwards.
 */
package com.jalterio.shop.login;

import static com.jalterio.shop.login.LoginTestSupport.listen;
import static com.jalterio.shop.login.LoginTestSupport.start;
import static com.jalterio.shop.login.LoginTestSupport.startNext;
import static com.jalterio.shop.login.LoginTestSupport.tap;
import static com.jalterio.shop.login.LoginTestSupport.tapItem;
import static com.jalterio.shop.login.LoginTestSupport.toastShown;
import static com.jalterio.shop.login.LoginTestSupport.toasts;
import static com.jalterio.shop.login.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.ui.CitySelectActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;
import com.jalterio.shop.home.ui.SplashActivity;
import com.jalterio.shop.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        AccountController.getInstance().logout();
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        server.stop();
    }

    private LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent());
    }

    /**
     * Fills both fields and taps login. The request is asynchronous, so callers then wait on a
     * toast or on the screen finishing.
     */
    private void logIn(LoginActivity login, String name, String password) {
        type(login, R.id.et_login_activity_username, name);
        type(login, R.id.et_login_activity_password, password);
        tap(login, R.id.tv_login_activity_login_btn);
    }

    @Test
    public void passwordLogin() {
        // Registered before the screen opens, so the broadcast from this login is counted.
        List<Intent> loggedIn = listen(BroadcastConstants.ACTION_LOGIN_SUCCESS);
        LoginActivity login = openLogin();

        logIn(login, "test", "123456");
        ShopTestServer.await(login::isFinishing);

        AccountController account = AccountController.getInstance();
        assertTrue(account.isLogin());
        // User id 1 and the token must match the first user in the server's store.
        assertEquals(1, account.getUserId());
        assertEquals(server.store.users.get(0).token, account.getAccessToken());
        assertEquals("小本", account.getNickname());
        // The home id changes from the value logout leaves to 110100 once the login completes.
        assertEquals(110100, HomeIdData.getInstance().getHomeId());
        assertEquals(1, loggedIn.size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();

        // Two refusals in turn on the same screen; each toast shows the text the server answered
        // with.
        logIn(login, "test", "000000");
        ShopTestServer.await(() -> toastShown("密码错误"));
        logIn(login, "nobody", "123456");
        ShopTestServer.await(() -> toastShown("用户不存在"));

        // After both refusals the screen is still open and nobody is logged in.
        assertFalse(login.isFinishing());
        assertFalse(AccountController.getInstance().isLogin());
    }

    @Test
    public void loginWithoutHometown() {
        // The app start loads the area tree that the hometown picker lists.
        start(SplashActivity.class, new Intent());
        ShopTestServer.await(() -> !PCDTData.getInstance().getProvinceData().isEmpty());
        List<Intent> loggedIn = listen(BroadcastConstants.ACTION_LOGIN_SUCCESS);
        LoginActivity login = openLogin();

        logIn(login, "newbie", "654321");
        // peek leaves the intent in place, so startNext can still take it below.
        ShopTestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The token is kept for the hometown request; the user counts as logged in only afterwards.
        assertFalse(AccountController.getInstance().isLogin());
        assertFalse(AccountController.getInstance().token.isEmpty());

        CitySelectActivity picker = startNext(login, CitySelectActivity.class);
        // The picker is opened with select type 3, and its title bar shows the hometown title.
        assertEquals(3, picker.getIntent().getIntExtra("data_for_city_select_type", 0));
        assertEquals("选择故乡", ((TextView) picker.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        RecyclerView areas = picker.findViewById(R.id.lrv_select_area);
        // Province, city and district are tapped in that order. tapItem idles, lays the list out
        // and matches the text exactly, so each level must have loaded after the previous tap.
        tapItem(areas, "广东");
        tapItem(areas, "广州");
        tapItem(areas, "越秀");
        tap(picker, R.id.tv_confirm_city);

        // Confirming the hometown finishes both the picker and the login screen.
        ShopTestServer.await(login::isFinishing);
        assertTrue(picker.isFinishing());
        assertTrue(toastShown("故乡设定成功"));
        // The new user is the second in the store, so the server saved the picked district,
        // 440104, as its hometown. The account and HomeIdData hold the same id.
        Store.User newbie = server.store.users.get(1);
        assertEquals(440104, newbie.hometownId);
        AccountController account = AccountController.getInstance();
        assertTrue(account.isLogin());
        assertEquals(2, account.getUserId());
        assertEquals(440104, account.getHometownId());
        assertEquals(440104, HomeIdData.getInstance().getHomeId());
        assertEquals(1, loggedIn.size());
    }

    @Test
    public void thirdPartyLogin() {
        LoginActivity login = openLogin();

        tap(login, R.id.iv_login_activity_third_qq);
        tap(login, R.id.iv_login_activity_third_wechat);
        tap(login, R.id.iv_login_activity_third_weibo);
        // One more idle after the three taps, so that every refusal has reached the screen before
        // the toasts are counted.
        shadowOf(Looper.getMainLooper()).idle();

        // The sign-in stand-in refuses each platform; the screen says so and stays open.
        assertEquals(3, toasts().size());
        for (String text : toasts()) {
            assertEquals("授权失败", text);
        }
        assertFalse(login.isFinishing());
        assertFalse(AccountController.getInstance().isLogin());
        // No other screen was started by any of the three taps.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
