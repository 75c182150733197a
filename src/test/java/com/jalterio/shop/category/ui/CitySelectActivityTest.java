/*
 * Exercises CitySelectActivity's area picker in the modes chosen by the data_for_city_select_type
 * extra, against ShopTestServer. The tests cover the area grid, moving down into child areas,
 * confirming a pick, the history row, refused picks and the folding of long lists. setUp saves the
 * shared PCDTData province list and replaces it with a copy of the server's top-level areas. It
 * also registers one receiver for the three result actions. tearDown restores the list and the
 * home id and unregisters the receiver. Results are checked through the collected broadcast
 * intents and through HomeIdData.
 */
package com.jalterio.shop.category.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.data.PCDTData;
import com.jalterio.shop.category.home_id_data.HomeIdData;
import com.jalterio.shop.category.model.SelectAreaEntity;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.home.ui.CityTabTest;
import com.jalterio.shop.product.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CitySelectActivityTest {

    private ShopServer server;
    /**
     * The province list PCDTData held before the test; tearDown puts it back because PCDTData is a
     * shared singleton.
     */
    private List<BaseCityEntity> saved;
    /**
     * Every intent the receiver got, in arrival order; the tests index into it to check the first
     * or second pick.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        // The area tree as the splash leaves it (city/getAllCityJson, the root's children).
        saved = PCDTData.getInstance().getProvinceData();
        // The server's top-level children are serialised with Gson and parsed back as
        // BaseCityEntity, so the activity works on new objects rather than the server's own.
        PCDTData.getInstance().setPcdtData(new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(server.store.cities.get(0).children),
                new TypeToken<List<BaseCityEntity>>() { }.getType()));
        // One receiver listens for all three result actions, so a test can see which action a mode
        // sends.
        LocalBroadcasts.registerLocalReceiver(receiver, "action_city_selected_for_article_list",
                "action_city_selected_for_category", "action_select_hometown_for_user_info");
    }

    @After
    public void tearDown() {
        LocalBroadcasts.unregisterLocalReceiver(receiver);
        PCDTData.getInstance().setPcdtData(saved);
        HomeIdData.getInstance().setHomeId(10000);
        server.stop();
    }

    /**
     * type picks the mode; in these tests 1 sends the category action, 2 and 3 pick a hometown,
     * and 4 picks for articles.
     */
    private static CitySelectActivity open(int type) {
        return Robolectric.buildActivity(CitySelectActivity.class,
                new Intent().putExtra("data_for_city_select_type", type)).setup().get();
    }

    /** The grid's cells as shown (names cut to two characters). */
    private static List<String> cells(CitySelectActivity activity) {
        // Runs what the activity posted in the last 50 ms, so the grid shows the current level
        // before its view holders are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView grid = activity.findViewById(R.id.lrv_select_area);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            cells.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return cells;
    }

    private static void tap(CitySelectActivity activity, String cell) {
        RecyclerView grid = activity.findViewById(R.id.lrv_select_area);
        // Finds the cell by its shown text (already cut to two characters) and clicks its item
        // view.
        CityTabTest.click(grid.findViewHolderForAdapterPosition(cells(activity).indexOf(cell)).itemView);
    }

    /** The app's toasts show their text in their own layout. */
    private static String toastText() {
        // A plain toast text lookup does not find this text, so it is read from the toast's
        // toast_msg view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    @Test
    public void areaPickForArticles() {
        CitySelectActivity activity = open(4);
        // Mode 4 starts with a 全部 cell ahead of the provinces.
        assertEquals(List.of("全部", "北京", "广东", "浙江"), cells(activity));
        tap(activity, "广东");
        assertEquals(List.of("全部", "广州", "深圳"), cells(activity));
        // 全部 inside a province picks the province itself: the page finishes, the broadcast carries
        // 440000, and the home id becomes 440000.
        tap(activity, "全部");
        ShopTestServer.await(activity::isFinishing);
        BaseCityEntity city = (BaseCityEntity) broadcasts.get(0).getSerializableExtra("data_for_city_fragment_city_entity");
        assertEquals(440000, city.propId);
        assertEquals(440000, HomeIdData.getInstance().getHomeId());

        // The pick is kept in the history, and picking it from there does the same.
        CitySelectActivity again = open(4);
        // A new activity reads the history, and its first child is the last pick; clicking it
        // sends a second broadcast, as a grid pick does.
        android.view.ViewGroup history = again.findViewById(R.id.fl_city_select_history);
        assertEquals("广东", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        ShopTestServer.await(again::isFinishing);
        assertEquals(2, broadcasts.size());
    }

    @Test
    public void areaPickForCategory() {
        CitySelectActivity activity = open(1);
        // 确定 with nothing picked asks for a city and stays open.
        CityTabTest.click(activity.findViewById(R.id.tv_confirm_city));
        assertEquals("您还没有选择城市!", Screens.toast());
        assertFalse(activity.isFinishing());
        // 全部 at the top level finishes at once with the category action, and the home id keeps the
        // value 10000 that tearDown resets.
        tap(activity, "全部");
        assertTrue(activity.isFinishing());
        assertEquals("action_city_selected_for_category", broadcasts.get(0).getAction());
        assertEquals(10000, HomeIdData.getInstance().getHomeId());
    }

    @Test
    public void hometownPickForProfile() {
        CitySelectActivity activity = open(2);
        // Hometown mode 2 shows the provinces without a 全部 cell.
        assertEquals(List.of("北京", "广东", "浙江"), cells(activity));
        tap(activity, "广东");
        tap(activity, "广州");
        tap(activity, "天河");
        // 石牌街道 is shown cut as 石牌..; tapping a town, the lowest level, finishes without 确定.
        // propName joins the full names of each level with spaces, and propId is the town's id.
        tap(activity, "石牌..");
        assertTrue(activity.isFinishing());
        SelectAreaEntity town = (SelectAreaEntity) broadcasts.get(0).getSerializableExtra("data_for_user_info_update_home_town_entity");
        assertEquals("广东 广州市 天河区 石牌街道", town.propName);
        assertEquals(440106001, town.propId);

        // A district with no towns is the lowest level there.
        CitySelectActivity leaf = open(2);
        tap(leaf, "广东");
        tap(leaf, "广州");
        tap(leaf, "越秀");
        CityTabTest.click(leaf.findViewById(R.id.tv_confirm_city));
        assertTrue(leaf.isFinishing());
        town = (SelectAreaEntity) broadcasts.get(1).getSerializableExtra("data_for_user_info_update_home_town_entity");
        assertEquals("广东 广州市 越秀区", town.propName);
    }

    /** A hometown must be the lowest level: a city, or a district that has towns, is refused. */
    @Test
    public void hometownAboveLowestLevelIsRefused() {
        CitySelectActivity activity = open(3);
        // Mode 3 hides the title bar's return button.
        assertFalse(activity.findViewById(R.id.rl_simple_title_bar_return).isShown());
        // The second tap on 北京 picks the city under the province, which has lower levels, so 确定 is
        // refused.
        tap(activity, "北京");
        tap(activity, "北京");
        CityTabTest.click(activity.findViewById(R.id.tv_confirm_city));
        assertEquals("家乡必须选择到最低一层哦~", toastText());
        // tv_province goes back to the province level so that another branch can be picked.
        CityTabTest.click(activity.findViewById(R.id.tv_province));
        tap(activity, "广东");
        tap(activity, "广州");
        tap(activity, "天河");
        // Clears the earlier toast and runs pending posts, so the next assertion sees a new
        // refusal and not the first one again.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        CityTabTest.click(activity.findViewById(R.id.tv_confirm_city));
        assertEquals("家乡必须选择到最低一层哦~", toastText());
        assertFalse(activity.isFinishing());
    }

    /** More than twelve areas: the city pickers fold to twelve and unfold to all; hometown modes show all. */
    @Test
    public void longAreaListsShowEveryArea() {
        // Thirteen provinces with both open flags set to 1, one more than the twelve a folded grid
        // shows.
        List<BaseCityEntity> many = new ArrayList<>();
        for (int i = 1; i <= 13; i++) {
            BaseCityEntity p = new BaseCityEntity(100000 + i, "省份" + i, 10000, 2, new ArrayList<>());
            p.isOpen = 1;
            p.isOpenProd = 1;
            many.add(p);
        }
        PCDTData.getInstance().setPcdtData(many);
        // Hometown mode 2 shows all 13 cells; articles mode 4 folds to 12, and tv_expand unfolds
        // to 14, which is 全部 plus all 13. The last cell is 省份13 cut to two characters.
        assertEquals(13, cells(open(2)).size());
        CitySelectActivity city = open(4);
        assertEquals(12, cells(city).size());
        CityTabTest.click(city.findViewById(R.id.tv_expand));
        assertEquals(14, cells(city).size());
        assertEquals("省份..", cells(city).get(13));
    }
}
