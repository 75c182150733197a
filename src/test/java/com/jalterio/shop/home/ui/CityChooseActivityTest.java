/*
 * A Robolectric test checking that a city picked in CityChooseActivity changes the city name shown
 * on the main screen's city tab. Both activities are built against the same per-test shop server.
 * The test waits for the default name and then for the chooser's four-city grid, taps the second
 * city, and checks the result the chooser finishes with.
 */
package com.jalterio.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CityChooseActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The pick reaches the city tab that listens for it (title and article pages). */
    @Test
    public void cityChooser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView cityName = main.findViewById(R.id.tv_city_fragment_city_name);
        // The city tab fills its name asynchronously, so the test waits for the default first.
        ShopTestServer.await(() -> "全国".equals(cityName.getText().toString()));

        CityChooseActivity chooser = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.rv_city_list);
        // Waits until the grid has all four cities and position 1 has a laid-out holder to click.
        ShopTestServer.await(() -> grid.getAdapter().getItemCount() == 4 && grid.findViewHolderForAdapterPosition(1) != null);
        TextView guangzhou = (TextView) grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("广州市", guangzhou.getText().toString());

        // CityTabTest.click re-enables ButterKnife's shared tap flag first, so a tap left over
        // from an earlier test cannot swallow this one.
        CityTabTest.click(guangzhou);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result carries the picked city's id, 440100. The default of 0 makes a missing extra
        // fail.
        assertEquals(440100, shadowOf(chooser).getResultIntent().getIntExtra("data_for_city_fragment_city_id", 0));
        // The main screen's name changes asynchronously, so it is awaited rather than read at
        // once.
        ShopTestServer.await(() -> "广州市".equals(cityName.getText().toString()));
    }
}
