/*
 * Tests the address edit screen. setUp fills the area tree from the server the way the splash
 * screen does, so the region wheels have data. The first test adds an address, sees it last and
 * marked default in the list, and then edits its detail through the list's pop-up. The second test
 * walks the field checks one at a time through their toasts. The third test replaces the area tree
 * with a small one to check the wheels around a city that has no districts, and to check the
 * separate city picker. Region choices always go through the pop-up's three wheels and its confirm
 * button.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.views.CustomWheelView.WheelView;
import com.jalterio.shop.mine.views.PCDSelectorView;
import com.jalterio.shop.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AddressEditActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
        MineTestSupport.loadAreas();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    private static void type(AddressEditActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Saving is triggered from the title bar's right button, so each call runs the screen's field
     * checks and, if they pass, sends the request.
     */
    private static void save(AddressEditActivity activity) {
        tap(activity.findViewById(R.id.tv_simple_title_bar_right_btn));
    }

    /** Turns the wheel to the entry with the name. */
    private static void turn(View popup, int wheelId, String name) {
        // The entries are compared by the text of the item views the wheel's adapter builds, so
        // the names must match exactly, for example "广东" in the server tree and "广东省" in the small
        // one.
        WheelView wheel = (WheelView) popup.findViewById(wheelId);
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            if (name.equals(((TextView) wheel.getViewAdapter().getItem(i, null, null)).getText().toString())) {
                // The first matching index is selected; if no entry matches, the AssertionError
                // below fails the test by name, before any wrong choice could be confirmed.
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    private static void pickRegion(AddressEditActivity activity, String province, String city, String district) {
        tap(activity.findViewById(R.id.tv_adapter_item_address_pcd));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The wheels are set from top to bottom, so each lower wheel is searched after the one
        // above it has been set.
        turn(popup.getContentView(), R.id.wlv_province, province);
        turn(popup.getContentView(), R.id.wlv_city, city);
        turn(popup.getContentView(), R.id.wlv_district, district);
        tap(popup.getContentView().findViewById(R.id.tv_confirm));
    }

    @Test
    public void addOrEditAddress() {
        // User 4 starts with two addresses, so the list below should end up with 3.
        MineTestSupport.login(server, 4);
        List<AddressEntity> created = new ArrayList<>();
        // The new address comes back in the "action_create_new_address" broadcast, which this
        // receiver records.
        LocalBroadcasts.registerLocalReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                created.add((AddressEntity) intent.getSerializableExtra("data_create_new_address_addressentity"));
            }
        }, "action_create_new_address");
        AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        type(add, R.id.et_adapter_item_address_receiver_name, "钱九");
        // The 7-digit phone fails the 11-digit check, so the first save sends no request.
        type(add, R.id.et_adapter_item_address_phone, "1351234");
        type(add, R.id.et_adapter_item_address_detail_address, "海岸城1号");
        save(add);
        assertEquals("您的手机号码少于11位,请输入11位手机号码!", MineTestSupport.toast());
        type(add, R.id.et_adapter_item_address_phone, "13512345678");
        pickRegion(add, "广东", "深圳市", "南山区");
        // The region label joins the province, city and district names with single spaces.
        assertEquals("广东 深圳市 南山区", ((TextView) add.findViewById(R.id.tv_adapter_item_address_pcd)).getText().toString());
        ((SwitchButton) add.findViewById(R.id.sb_adapter_item_address_default)).setChecked(true);
        save(add);
        ShopTestServer.await(add::isFinishing);
        assertEquals(1, created.size());
        // An id above 0 shows the address was stored by the server and not only built on the
        // screen.
        assertTrue(created.get(0).userAddressId > 0);
        // The stored address is the region label with the detail appended directly: "广东 深圳市 南山区" +
        // "海岸城1号".
        assertEquals("广东 深圳市 南山区海岸城1号", created.get(0).receiveAddress);

        // The list shows the new address (the default now) last; its edit keeps the region unless it is changed.
        ActivityController<AddressActivity> listScreen = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = listScreen.get();
        // Three rows are user 4's two seeded addresses plus the new one.
        ShopTestServer.await(() -> list.addressAdapter.getItemCount() == 3);
        // Index 2 is the new address, the last row, which is now marked as the default.
        View added = rows(list.addressList_LRV, R.id.tv_adapter_item_address_list_receiver_name).get(2);
        assertEquals("钱九", MineTestSupport.text(added, R.id.tv_adapter_item_address_list_receiver_name));
        assertEquals(View.VISIBLE, added.findViewById(R.id.tv_adapter_item_address_list_default).getVisibility());
        tap(added.findViewById(R.id.rl_adapter_item_address_list_options));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rl_pop_address_options_edit));
        // The edit screen is built from the intent that the list actually started, so it gets the
        // entity the list passed.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The region is filled in from the saved address, so editing only the detail keeps it.
        assertEquals("广东 深圳市 南山区", ((TextView) edit.findViewById(R.id.tv_adapter_item_address_pcd)).getText().toString());
        type(edit, R.id.et_adapter_item_address_detail_address, "海岸城2号");
        save(edit);
        ShopTestServer.await(edit::isFinishing);
        assertEquals("成功更新地址!", MineTestSupport.toast());
        // Pausing and resuming the list makes it fetch again, so the updated detail can appear
        // without rebuilding the screen.
        listScreen.pause().resume();
        ShopTestServer.await(() -> MineTestSupport.text(rows(list.addressList_LRV, R.id.tv_adapter_item_address_list_address_all).get(2),
                R.id.tv_adapter_item_address_list_address_all).equals("广东 深圳市 南山区海岸城2号"));
        // The edit changes the existing address in place, so the count stays at 3.
        assertEquals(3, list.addressAdapter.getItemCount());
    }

    /** Name 1-8 characters, an 11-digit phone, a region and a detail are needed before a request. */
    @Test
    public void addressFieldChecks() {
        // User 3 is used, and none of these saves should reach the server.
        MineTestSupport.login(server, 3);
        AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        save(add);
        assertEquals("收货人姓名不能为空!", MineTestSupport.toast());
        // A name of only spaces gets the same toast as an empty name.
        type(add, R.id.et_adapter_item_address_receiver_name, "  ");
        save(add);
        assertEquals("收货人姓名不能为空!", MineTestSupport.toast());
        type(add, R.id.et_adapter_item_address_receiver_name, "周八");
        // Ten digits is one short, which still gives the too-short toast.
        type(add, R.id.et_adapter_item_address_phone, "1391234567");
        save(add);
        assertEquals("您的手机号码少于11位,请输入11位手机号码!", MineTestSupport.toast());
        type(add, R.id.et_adapter_item_address_phone, "13912345678");
        save(add);
        assertEquals("请选择省市区!", MineTestSupport.toast());
        pickRegion(add, "浙江", "杭州市", "西湖区");
        // With name, phone and region set, only the empty detail is left to report.
        save(add);
        assertEquals("请填写详细地址!", MineTestSupport.toast());
        // Every failed check leaves the screen open.
        assertFalse(add.isFinishing());
    }

    /** A city with no districts (东莞市) can be turned to from another city's later district, and away again. */
    @Test
    public void cityWithoutDistricts() {
        // The tree holds a single province: 广州市, with two districts, and 东莞市, with an empty
        // district list. Each entry's third argument is its parent's id.
        PCDTData.getInstance().setPcdtData(List.of(new BaseCityEntity(440000, "广东省", 10000, 1, List.of(
                new BaseCityEntity(440100, "广州市", 440000, 2, List.of(
                        new BaseCityEntity(440106, "天河区", 440100, 3, new ArrayList<>()),
                        new BaseCityEntity(440104, "越秀区", 440100, 3, new ArrayList<>()))),
                new BaseCityEntity(441900, "东莞市", 440000, 2, new ArrayList<>())))));
        AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        tap(add.findViewById(R.id.tv_adapter_item_address_pcd));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 越秀区 sits at index 1 of the district wheel. Moving to 东莞市 leaves that wheel with no
        // entries, and moving back must give 广州市's districts again so 天河区 can be found.
        turn(popup, R.id.wlv_district, "越秀区");
        turn(popup, R.id.wlv_city, "东莞市");
        turn(popup, R.id.wlv_city, "广州市");
        turn(popup, R.id.wlv_district, "天河区");
        tap(popup.findViewById(R.id.tv_confirm));
        // The final pick, not any earlier position, is what the label shows.
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.tv_adapter_item_address_pcd)).getText().toString());

        // The province-and-city form confirms the city, with the city's id.
        PCDSelectorView cities = new PCDSelectorView(add, 1);
        List<String> picked = new ArrayList<>();
        // The listener receives the confirmed name and region id; each call is recorded as "name
        // id".
        cities.setOnPCDChangedListener((value, rid) -> picked.add(value + " " + rid));
        cities.show(add.getWindow().getDecorView());
        // Only the city wheel is turned, so the province stays at its one entry, 广东省.
        turn(cities.mPopupWindow.getContentView(), R.id.wlv_city, "东莞市");
        tap(cities.mPopupWindow.getContentView().findViewById(R.id.tv_confirm));
        // The confirmed region id is the city's own id, 441900, not the province's 440000.
        assertEquals("[广东省 东莞市 441900]", picked.toString());
        // Confirming also closes the selector's pop-up window.
        assertFalse(cities.mPopupWindow.isShowing());
    }
}
