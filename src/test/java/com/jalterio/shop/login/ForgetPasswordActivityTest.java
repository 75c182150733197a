/*
 * Walks the forgotten-password screen, opened from the login screen, against the shop server,
 * whose store exposes the sent SMS codes and the users. The main path requests a code, reads it
 * from the store, sets a new password, and logs in with it on the same login screen. The refusal
 * test covers the local empty-field toasts, the server's answer for an unregistered number, and a
 * wrong code that must leave the stored password unchanged. Each test starts logged out and closes
 * all screens and listeners afterwards.
 */
package com.jalterio.shop.login;

import static com.jalterio.shop.login.LoginTestSupport.start;
import static com.jalterio.shop.login.LoginTestSupport.startNext;
import static com.jalterio.shop.login.LoginTestSupport.string;
import static com.jalterio.shop.login.LoginTestSupport.tap;
import static com.jalterio.shop.login.LoginTestSupport.toastShown;
import static com.jalterio.shop.login.LoginTestSupport.toasts;
import static com.jalterio.shop.login.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.ForgetPasswordActivity;
import com.jalterio.shop.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        // The account controller is shared, so each test starts logged out.
        AccountController.getInstance().logout();
    }

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
        server.stop();
    }

    /**
     * Tapping the link and starting the intent it fired opens the screen with the same extras the
     * login screen sends.
     */
    private ForgetPasswordActivity openForget(LoginActivity login) {
        tap(login, R.id.tv_login_activity_forget_password);
        return startNext(login, ForgetPasswordActivity.class);
    }

    @Test
    public void forgotPassword() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ForgetPasswordActivity forget = openForget(login);

        type(forget, R.id.et_forget_activity_mobile, "13800000000");
        tap(forget, R.id.cdb_forget_activity_get_verify_code);
        // Waits for the toast that says the code was sent, then reads the code the server stored
        // under that number.
        ShopTestServer.await(() -> toastShown(string(R.string.forget_password_v_code_send)));
        type(forget, R.id.et_forget_activity_verify_code, server.store.smsCodes.get("13800000000"));
        type(forget, R.id.et_forget_activity_new_password, "newpass1");
        tap(forget, R.id.tv_forget_activity_complete);
        // Completion finishes the screen, so waiting on isFinishing waits for the reset request to
        // succeed.
        ShopTestServer.await(forget::isFinishing);
        assertTrue(toastShown("设置成功"));

        // The new password logs in.
        type(login, R.id.et_login_activity_username, "test");
        type(login, R.id.et_login_activity_password, "newpass1");
        tap(login, R.id.tv_login_activity_login_btn);
        ShopTestServer.await(login::isFinishing);
        assertTrue(AccountController.getInstance().isLogin());
    }

    @Test
    public void forgotPasswordRefusals() {
        ForgetPasswordActivity forget = openForget(start(LoginActivity.class, new Intent()));

        // An empty field: one toast for it, then the reminder.
        type(forget, R.id.et_forget_activity_mobile, "13800000000");
        tap(forget, R.id.tv_forget_activity_complete);
        // The list must match exactly: the missing code produces its own toast and then the
        // general reminder, in that order, and no other toast has been shown.
        assertEquals(Arrays.asList(string(R.string.forget_password_no_v_code), "还有未填写的项哦~"), toasts());

        // A number nobody registered gets no code; a wrong code does not reset.
        type(forget, R.id.et_forget_activity_mobile, "13600000000");
        tap(forget, R.id.cdb_forget_activity_get_verify_code);
        ShopTestServer.await(() -> toastShown(string(R.string.forget_password_phone_not_register)));
        // An empty code map proves that no code was generated for the unregistered number.
        assertTrue(server.store.smsCodes.isEmpty());
        type(forget, R.id.et_forget_activity_mobile, "13800000000");
        // No code has been sent to this number in this test, so the typed code cannot match.
        type(forget, R.id.et_forget_activity_verify_code, "999999");
        type(forget, R.id.et_forget_activity_new_password, "newpass1");
        tap(forget, R.id.tv_forget_activity_complete);
        ShopTestServer.await(() -> toastShown("验证码错误"));
        assertFalse(forget.isFinishing());
        // The first stored user keeps password 123456, so the refused reset changed nothing on the
        // server.
        assertEquals("123456", server.store.users.get(0).password);
    }
}
