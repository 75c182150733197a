/*
 * Drives the town picker with a city id in the launch intent, against the shop server started for
 * each test. One test expects two towns for a city, checks the first town's name, and taps it. The
 * tap must open the city page with that town as a serializable extra. The other test expects a
 * city without towns to show the no-result tips and an empty adapter.
 */
package com.jalterio.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.city.ui.CityMainActivity;
import com.jalterio.shop.search.model.CitySimpleEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class TownSelectActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the whole lifecycle, with the city id under the extra key the picker reads.
     */
    private static TownSelectActivity open(int cityId) {
        return Robolectric.buildActivity(TownSelectActivity.class,
                new Intent().putExtra("data_for_select_town_cur_city_id", cityId)).setup().get();
    }

    @Test
    public void townSelection() {
        TownSelectActivity activity = open(440106);
        RecyclerView towns = activity.findViewById(R.id.rv_select_town_list);
        ShopTestServer.await(() -> towns.getAdapter().getItemCount() == 2);
        // The adapter count can be reached before layout, so this second wait makes sure position
        // 0 has a bound holder.
        ShopTestServer.await(() -> towns.findViewHolderForAdapterPosition(0) != null);
        TextView first = towns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_adapter_item_town_select_name);
        assertEquals("石牌街道", first.getText().toString());

        // Taps the row's whole-area view through the click helper of CityTabTest.
        CityTabTest.click(towns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_adapter_item_town_select_whole));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityMainActivity.class.getName(), page.getComponent().getClassName());
        CitySimpleEntity town = (CitySimpleEntity) page.getSerializableExtra("data_for_city_main_page_entity");
        // The chosen town's id, 440106001, begins with the digits of the city id 440106 that was
        // passed in.
        assertEquals(440106001, town.cityId);
    }

    @Test
    public void cityWithoutTownsShowsEmptyView() {
        TownSelectActivity activity = open(440104);
        String empty = activity.getString(R.string.search_no_result_tips);
        // Searches the whole window's view tree for the tips text instead of one particular view,
        // waiting until it appears.
        ShopTestServer.await(() -> AppStartTest.texts(activity.getWindow().getDecorView()).contains(empty));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_select_town_list)).getAdapter().getItemCount());
    }
}
