/*
 * Opens CityMainActivity for one city, given as a CitySimpleEntity extra, against ShopTestServer,
 * and checks the title, the tab pager and the first tab's article list. The list is reached
 * through CityFragmentAdapter's currentFragment, so the test waits until the adapter, that
 * fragment and its list's rows have all loaded. A card is built by creating and binding a view
 * holder directly on the inner adapter.
 */
package com.jalterio.shop.city.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.home.adapter.CityFragmentAdapter;
import com.jalterio.shop.home.ui.CityTabTest;
import com.jalterio.shop.search.model.CitySimpleEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CityMainActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opened from an article's city label: the city's own tags and articles, without city labels. */
    @Test
    public void cityMainPage() {
        CitySimpleEntity city = new CitySimpleEntity();
        city.cityId = 440100;
        city.cityName = "广州市";
        CityMainActivity activity = Robolectric.buildActivity(CityMainActivity.class,
                new Intent().putExtra("data_for_city_main_page_entity", city)).setup().get();
        assertEquals("广州市", ((TextView) activity.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.vp_city_fragment_article_container);
        // Each part of the chain can still be missing while the page loads. The list must hold
        // more than one row, because the wrapping adapter counts its refresh header as a row.
        ShopTestServer.await(() -> pager.getAdapter() != null && ((CityFragmentAdapter) pager.getAdapter()).currentFragment != null
                && list(pager).getAdapter().getItemCount() > 1);
        // Seven tabs in the pager.
        assertEquals(7, pager.getAdapter().getCount());
        // The inner adapter leaves out the header, so position 0 here is the banner (view type 1)
        // and positions 1 to 3 are the articles.
        RecyclerView.Adapter rows = ((LRecyclerViewAdapter) list(pager).getAdapter()).getInnerAdapter();
        // Its own banner, then its three food articles (Guangzhou and its districts).
        assertEquals(4, rows.getItemCount());
        assertEquals(1, rows.getItemViewType(0));
        // Creates a view type 3 holder and binds position 1 to read the first article card without
        // laying out the list. The city label is INVISIBLE because the page already belongs to
        // that city.
        RecyclerView.ViewHolder card = rows.createViewHolder(list(pager), 3);
        rows.bindViewHolder(card, 1);
        assertEquals("自己灌腊肠", ((TextView) card.itemView.findViewById(R.id.tv_adapter_item_article_title)).getText().toString());
        assertEquals(View.INVISIBLE, card.itemView.findViewById(R.id.ll_adapter_item_article_city_container).getVisibility());

        CityTabTest.click(activity.findViewById(R.id.rl_simple_title_bar_return));
        assertTrue(activity.isFinishing());
    }

    /**
     * Reaches the list through the pager adapter's currentFragment, which is null until the pager
     * has set a current page.
     */
    private static RecyclerView list(ViewPager pager) {
        return ((CityFragmentAdapter) pager.getAdapter()).currentFragment.getView().findViewById(R.id.lrv_city_fragment_main_list);
    }
}
