/*
 * Checks the mobile number format accepted by ValidateUtils and the login state kept by the
 * AccountController singleton. The controller is shared across tests, so the second test starts
 * with a logout. The teardown unregisters the broadcast listener that the test records with.
 */
package com.jalterio.shop.login;

import static com.jalterio.shop.login.LoginTestSupport.listen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalterio.shop.base.utils.ValidateUtils;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.constants.BroadcastConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @After
    public void tearDown() {
        LoginTestSupport.closeAll();
    }

    @Test
    public void mobileNumbers() {
        // The accepted cases are eleven digits starting with 1. The refused ones have second digit
        // 2, ten or twelve digits, a letter, a leading space, an empty string, or null.
        assertTrue(ValidateUtils.isMobileNumber("13800000000"));
        assertTrue(ValidateUtils.isMobileNumber("19912345678"));
        assertFalse(ValidateUtils.isMobileNumber("12800000000"));
        assertFalse(ValidateUtils.isMobileNumber("1380000000"));
        assertFalse(ValidateUtils.isMobileNumber("138000000001"));
        assertFalse(ValidateUtils.isMobileNumber("1380000000a"));
        assertFalse(ValidateUtils.isMobileNumber(" 13800000000"));
        assertFalse(ValidateUtils.isMobileNumber(""));
        assertFalse(ValidateUtils.isMobileNumber(null));
    }

    @Test
    public void loggedInNeedsTokenAndUserIdUntilLogout() throws Exception {
        AccountController account = AccountController.getInstance();
        // Listening only after this logout keeps its broadcast out of the single logout counted at
        // the end.
        account.logout();
        List<Intent> loggedOut = listen(BroadcastConstants.ACTION_LOGOUT_SUCCESS);

        // A token alone is not enough; isLogin turns true only once a user id has also been saved.
        account.saveAccountData("token", "t1");
        assertFalse(account.isLogin());
        account.saveAccountData("userId", 7);
        assertTrue(account.isLogin());
        account.saveAccountData("hometownId", 440106);
        // The hometown and home id are set here so that the reset done by the logout below can be
        // seen.
        HomeIdData.getInstance().setHomeId(440106);

        account.logout();
        // Idles the main looper so that anything the logout posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(account.isLogin());
        assertEquals("", account.getAccessToken());
        assertEquals(0, account.getUserId());
        assertEquals(0, account.getHometownId());
        // The whole preferences file named account must be empty after logout, not just the login
        // keys.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).getAll().isEmpty());
        // The home id falls back to 10000, not to zero.
        assertEquals(10000, HomeIdData.getInstance().getHomeId());
        assertEquals(1, loggedOut.size());
    }
}
