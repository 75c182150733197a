/*
 * Tests the register screen as the login screen opens it, covering a full registration, its
 * refusals, the complete button's enabled state, and the user-agreement link. Codes are read from
 * the SMS map in the server store, and new users from its user list. A successful registration
 * finishes the register screen and has the login screen continue with the new user. Because a new
 * user has no hometown, that leads to the hometown picker.
 */
package com.jalterio.shop.login;

import static com.jalterio.shop.login.LoginTestSupport.start;
import static com.jalterio.shop.login.LoginTestSupport.startNext;
import static com.jalterio.shop.login.LoginTestSupport.string;
import static com.jalterio.shop.login.LoginTestSupport.tap;
import static com.jalterio.shop.login.LoginTestSupport.toastShown;
import static com.jalterio.shop.login.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.category.ui.CitySelectActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.login.ui.BenUserContractActivity;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.login.ui.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * This number must be unregistered for the registration test; 13800000000 is the registered
     * number used in the refusal test.
     */
    private static final String MOBILE = "13700000000";

    private ShopServer server;

    /**
     * The account controller is shared, so each test starts logged out with the server running.
     */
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

    /** The register screen as the login screen's link opens it. */
    private RegisterActivity openRegister(LoginActivity login) {
        tap(login, R.id.tv_login_activity_register);
        return startNext(login, RegisterActivity.class);
    }

    /**
     * Types the number and taps the code button; the outcome arrives asynchronously as a toast.
     */
    private void askForCode(RegisterActivity register, String mobile) {
        type(register, R.id.et_register_activity_mobile, mobile);
        tap(register, R.id.cdb_register_activity_get_verify_code);
    }

    @Test
    public void register() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        RegisterActivity register = openRegister(login);

        askForCode(register, MOBILE);
        ShopTestServer.await(() -> toastShown("发送成功"));
        TextView codeButton = register.findViewById(R.id.cdb_register_activity_get_verify_code);
        // Once a code is sent, the button is disabled and shows the wait text formatted with 60 as
        // a long.
        assertFalse(codeButton.isEnabled());
        assertEquals(register.getString(R.string.count_down_button_wait, 60L), codeButton.getText().toString());

        type(register, R.id.et_register_activity_verify_code, server.store.smsCodes.get(MOBILE));
        type(register, R.id.et_register_activity_new_password, "pass1234");
        tap(register, R.id.tv_register_activity_complete);

        // Registered, then the login screen logs the new user in; a new user has no hometown yet.
        ShopTestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(toastShown("注册成功！"));
        assertTrue(register.isFinishing());
        // The newly registered user is the last one in the store's list.
        Store.User user = server.store.users.get(server.store.users.size() - 1);
        assertEquals(MOBILE, user.mobile);
        // The account already holds the new user's token while the hometown picker is still to
        // come.
        assertEquals(user.token, AccountController.getInstance().getAccessToken());
        CitySelectActivity picker = startNext(login, CitySelectActivity.class);
        // Select type 3 is the same type the login test sees for a user without a hometown.
        assertEquals(3, picker.getIntent().getIntExtra("data_for_city_select_type", 0));
    }

    @Test
    public void registerRefusals() {
        RegisterActivity register = openRegister(start(LoginActivity.class, new Intent()));

        // A malformed number is refused on the phone, a registered one by the server's check.
        askForCode(register, "1380000000");
        // The ten-digit number is refused before any request, so the toast is checked without
        // waiting.
        assertTrue(toastShown(string(R.string.forget_password_no_phone)));
        askForCode(register, "13800000000");
        ShopTestServer.await(() -> toastShown(string(R.string.register_activity_phone_already_register)));
        // Neither refused number got a code from the server.
        assertTrue(server.store.smsCodes.isEmpty());

        askForCode(register, MOBILE);
        ShopTestServer.await(() -> server.store.smsCodes.containsKey(MOBILE));
        String code = server.store.smsCodes.get(MOBILE);
        // Picks a code that differs from the stored one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(register, R.id.et_register_activity_verify_code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_register_activity_new_password, "pass1234");
        tap(register, R.id.tv_register_activity_complete);
        ShopTestServer.await(() -> toastShown("验证码错误"));
        assertFalse(register.isFinishing());
        // No user with this number was added to the store.
        assertNull(find(MOBILE));
    }

    @Test
    public void registerButtonFollowsTheInput() {
        RegisterActivity register = openRegister(start(LoginActivity.class, new Intent()));
        TextView complete = register.findViewById(R.id.tv_register_activity_complete);
        CheckBox contract = register.findViewById(R.id.cb_register_activity_check_contract);

        // The box starts checked. The button is enabled only when number, code and password are
        // all non-empty and the box is checked, and it is disabled again as soon as one of these
        // fails.
        assertTrue(contract.isChecked());
        assertFalse(complete.isEnabled());
        type(register, R.id.et_register_activity_mobile, MOBILE);
        type(register, R.id.et_register_activity_verify_code, "123456");
        assertFalse(complete.isEnabled());
        type(register, R.id.et_register_activity_new_password, "pass1234");
        assertTrue(complete.isEnabled());
        // Unchecking the box alone disables the button even with all fields filled.
        contract.setChecked(false);
        assertFalse(complete.isEnabled());
        contract.setChecked(true);
        // Clearing the code disables the button again after the box is re-checked.
        type(register, R.id.et_register_activity_verify_code, "");
        assertFalse(complete.isEnabled());
    }

    @Test
    public void userAgreement() {
        RegisterActivity register = openRegister(start(LoginActivity.class, new Intent()));
        TextView tips = register.findViewById(R.id.tv_register_activity_contract_tips);
        Spanned text = (Spanned) tips.getText();
        // The agreement name is the first ClickableSpan in the tips text; its start and end give
        // the linked wording.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("示例商城使用协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        // Calling onClick directly makes the register screen start the agreement screen, which
        // startNext then opens.
        links[0].onClick(tips);
        BenUserContractActivity page = startNext(register, BenUserContractActivity.class);

        assertEquals(page.getString(R.string.user_contract_title),
                ((TextView) page.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        WebView web = page.findViewById(R.id.wv_user_contract_content);
        // The URL must be non-empty, so that the match below shows a real address was loaded into
        // the WebView.
        assertFalse(UrlConstants.getUserContractUrl().isEmpty());
        assertEquals(UrlConstants.getUserContractUrl(), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Linear search of the store by mobile, returning the first match or null when none matches.
     */
    private Store.User find(String mobile) {
        for (Store.User user : server.store.users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }
}
