/*
 * Checks the group-buy detail screen and the way into it from the list of the user's groups, each
 * test on a fresh test server. groupProgress opens a seeded deal by putting its host deal id in
 * the intent and checks the name, the seats left, the member rows, the avatar seats, the countdown
 * digits and the share dialog. failedGroupStatusCodes logs in by giving one server user a token
 * and saving the same token in the account controller. It then switches the list to its failed tab
 * and builds the detail from the very intent the row tap produced. The helpers lay out lists so
 * their rows exist, unwrap the list library's adapter and read Glide's request model by
 * reflection.
 */
package com.jalterio.shop.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.share.ui.ShareWindowDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class GroupOrderActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // A new server per test keeps the data one test changes out of the next.
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // The account controller is a singleton, so without this logout the account saved in
        // failedGroupStatusCodes would outlive the test.
        AccountController.getInstance().logout();
        server.stop();
    }

    @Test
    public void groupProgress() {
        // Opened by the user 2 hours ago on a five-person offer; one friend has joined.
        GroupOrderActivity activity = open(9001);
        RecyclerView avatars = activity.findViewById(R.id.rv_group_build_member_avatar);
        RecyclerView members = activity.findViewById(R.id.rv_group_build_members);
        // The member rows arrive from the server after setup, so the two rows are waited for
        // before any text is read.
        ShopTestServer.await(() -> members.getAdapter().getItemCount() == 2);

        assertEquals("北京烤鸭 五人团", text(activity, R.id.tv_group_build_prod_name));
        assertEquals("5人团", text(activity, R.id.tv_group_build_product_group_number));
        // Five seats and two members give "还差3人成团", 5 - 2 = 3.
        assertEquals("还差3人成团", text(activity, R.id.tv_group_build_num_left));
        assertEquals("小本", text(row(members, 0), R.id.tv_adapter_item_group_order_member_name));
        assertTrue(text(row(members, 0), R.id.tv_adapter_item_group_order_member_time).endsWith("开团"));
        assertTrue(text(row(members, 1), R.id.tv_adapter_item_group_order_member_time).endsWith("参团"));
        // Two members and three empty seats.
        assertEquals(5, avatars.getAdapter().getItemCount());
        // The 24 hours run from the opening: under 22 hours are left.
        ShopTestServer.await(() -> text(activity, R.id.tv_pay_online_count_down_hour_num).equals("1"));
        // With 21 whole hours left the tens digit is "2" and the units digit "1"; only the units
        // digit is waited on because the countdown fills both together.
        assertEquals("2", text(activity, R.id.tv_pay_online_count_down_hour_ten));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_group_order_detail_count_down).getVisibility());

        // The invite tap shows the share dialog as a fragment tagged "share", and idling lets that
        // transaction commit before the lookup.
        activity.findViewById(R.id.tv_group_build_invite_friends).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("share") instanceof ShareWindowDialogFragment);
    }

    /** The list asks for a failed group with 3, the detail reads it as -1 (fail icon). */
    @Test
    public void failedGroupStatusCodes() throws Exception {
        // The server user and the account controller are given the same token, so the list's
        // requests carry one the server accepts for user 1.
        server.store.users.get(0).token = "token-group";
        AccountController.getInstance().saveAccountData("token", "token-group");
        AccountController.getInstance().saveAccountData("userId", 1);
        MyTActivity list = Robolectric.buildActivity(MyTActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.lrv_my_t_list);
        // inner counts data rows only, without the rows the list library's wrapper adds around
        // them.
        ShopTestServer.await(() -> inner(rows).getItemCount() == 1);

        list.findViewById(R.id.gti_my_t_failed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count alone is already 1 on the previous tab, so the name is waited on too to be
        // sure the failed tab's reply has arrived. The first data row is read at wrapper position
        // 1, after the wrapper's own header row.
        ShopTestServer.await(() -> inner(rows).getItemCount() == 1
                && text(row(rows, 1), R.id.tv_adapter_item_t_name).equals("五常大米 三人团 5kg"));
        row(rows, 1).findViewById(R.id.cv_adapter_item_t_whole).performClick();
        // Under Robolectric the tap only records the intent it would start, so it is read back and
        // checked for host deal 9005.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(9005, intent.getIntExtra("data_for_group_order_info_host_deal_id", -1));

        // Building the detail from that same intent checks that the id the list passes is the one
        // the detail reads.
        GroupOrderActivity detail = Robolectric.buildActivity(GroupOrderActivity.class, intent).setup().get();
        ShopTestServer.await(() -> text(detail, R.id.tv_group_build_num_left).equals("还差2人成团"));
        // Seats left "还差2人成团" and the fail icon are both read from the detail's own reply for deal
        // 9005.
        assertEquals(R.mipmap.ic_group_order_fail, glideModel(detail.findViewById(R.id.iv_group_build_success)));
    }

    /**
     * Starts the detail exactly as the list would, with the host deal id as the only extra.
     */
    private static GroupOrderActivity open(int hostDealId) {
        Intent intent = new Intent().putExtra("data_for_group_order_info_host_deal_id", hostDealId);
        return Robolectric.buildActivity(GroupOrderActivity.class, intent).setup().get();
    }

    /**
     * The list's adapter is the library's wrapper, and the real rows live in the adapter it wraps.
     */
    private static RecyclerView.Adapter inner(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
    }

    /** The view of wrapper row i, laid out on a tall screen. */
    private static View row(RecyclerView list, int i) {
        // A 480 by 2000 exact measure and layout makes the list bind its rows.
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so
        // this line would throw for a row that doesn't fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What Glide was asked to show in the view (its load does not finish under Robolectric). */
    private static Object glideModel(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag. The private field named model holds whatever
        // was passed to load, here a drawable resource id, so this helper breaks if that class has
        // no such field.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /**
     * Casts to TextView, so an id for any other kind of view throws a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
