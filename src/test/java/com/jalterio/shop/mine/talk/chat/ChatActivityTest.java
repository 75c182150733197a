/*
 * Follows a signed-in user from the mine tab of MainActivity into the customer-service chat and
 * back out again. The intent that the customer-service entry starts is captured and then used to
 * build ChatActivity. On that screen the test sends an empty message and then a real one, checking
 * the list adapter's count, row types and send state, and idles the fake clock until a reply row
 * arrives. Finally, logging out from the still-open main screen must clear both the
 * customer-service flag and the chat messages.
 */
package com.jalterio.shop.mine.talk.chat;

import static com.jalterio.shop.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalterio.shop.BenApplication;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.mine.talk.chat.chatrow.ChatRowType;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.FromToMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
        // IMChatManager is reached through getInstance and outlives a single test, so it is quit
        // first; the assertion of zero rows after the first send depends on starting with no
        // earlier messages.
        IMChatManager.getInstance().quit();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    @Test
    public void customerServiceChat() {
        // User 1 is the seeded "test" account.
        MineTestSupport.login(server, 1);
        // The permission is granted before the screens are built, so the tap on the
        // customer-service entry can go straight on to start the chat screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("data_for_main_activity_tab_index", MainActivity.FRAGMENT_MINE)).setup().get();
        tap(main.findViewById(R.id.mfiv_mine_fragment_cs));
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in the
        // array; the intent is read once and kept for the assertions and the build below.
        ShopTestServer.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(IMChatManager.LOCAL_PEER_ID, started[0].getStringExtra("PeerId"));
        assertTrue(BenApplication.isKFSDK);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started[0]).setup().get();
        // The adapter is fetched once; its getCount is read again after each step, so it shows the
        // rows as they change.
        ListAdapter rows = ((ListView) chat.findViewById(R.id.lv_chat_messages)).getAdapter();
        tap(chat.findViewById(R.id.tv_chat_send));
        assertEquals("请输入消息内容", MineTestSupport.toast());
        // The empty send only raises the toast above; no message row is added.
        assertEquals(0, rows.getCount());

        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("大米什么时候发货？");
        tap(chat.findViewById(R.id.tv_chat_send));
        assertEquals(1, rows.getCount());
        assertEquals("大米什么时候发货？", ((FromToMessage) rows.getItem(0)).message);
        assertEquals(ChatRowType.TEXT_ROW_TRANSMIT.getId(), rows.getItemViewType(0));
        assertEquals(FromToMessage.SEND_SUCCESS, ((FromToMessage) rows.getItem(0)).sendState);
        // Two seconds of main-looper time pass here, and the reply has to land within them as the
        // received row at index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, rows.getCount());
        assertEquals(ChatRowType.TEXT_ROW_RECEIVED.getId(), rows.getItemViewType(1));

        // Logging out of the account tab leaves the customer service too.
        tap(main.findViewById(R.id.ll_mine_quit));
        // The logout tap goes to the main screen built at the start, not to the chat screen.
        assertFalse(BenApplication.isKFSDK);
        assertTrue(IMChatManager.getInstance().getMessages().isEmpty());
    }
}
