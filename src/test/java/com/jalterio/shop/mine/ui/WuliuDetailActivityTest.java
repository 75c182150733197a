/*
 * Opens the logistics list for user 1, taps the second of its four entries and builds the detail
 * screen from the intent the list started. It checks the title bar text. It also checks that the
 * web view has JavaScript on and loaded the logistics detail address with that entry's id, 605,
 * appended.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.mine.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WuliuDetailActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    @Test
    public void logisticsDetail() {
        MineTestSupport.login(server, 1);
        MyWuLiuActivity logistics = Robolectric.buildActivity(MyWuLiuActivity.class).setup().get();
        ShopTestServer.await(() -> logistics.wuliuAdapter.getItemCount() == 4);
        // The whole-content view is used both to find the rows and as the tap target. Index 1 is
        // the second entry.
        tap(rows(logistics.wuliu_LRV, R.id.ll_adapter_item_product_item_whole_content).get(1)
                .findViewById(R.id.ll_adapter_item_product_item_whole_content));
        // Building the detail screen from the started intent carries the entry's id over exactly
        // as the list sent it.
        WuliuDetailActivity detail = Robolectric.buildActivity(WuliuDetailActivity.class,
                shadowOf(logistics).getNextStartedActivity()).setup().get();
        assertEquals("物流详情", ((TextView) detail.findViewById(R.id.tv_simple_title_bar_title)).getText().toString());
        WebView page = (WebView) detail.findViewById(R.id.wv_wuliu_detail);
        // The detail page is the base logistics URL with the entry's id, 605, appended directly
        // with no separator.
        assertEquals(UrlConstants.getLogisticsDetailUrl() + "605", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
