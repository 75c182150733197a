/*
 * Checks the topic detail screen: its header, the view types of its content rows, the
 * related-products strip, paging of reply floors, the host-only filter and the share dialog. open
 * builds the screen with an article id as the lists do. It then unwraps the list's
 * LRecyclerViewAdapter to reach the FlateContentAdapter and waits for rows. count tallies the rows
 * of one view type, and type 2 is used throughout as the number of floors loaded. Each test has
 * its own server.
 */
package com.jalterio.shop.community.ui;

import static com.jalterio.shop.community.CommunityTestSupport.row;
import static com.jalterio.shop.community.CommunityTestSupport.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalterio.shop.R;
import com.jalterio.shop.constants.UrlConstants;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.CommunityTestSupport;
import com.jalterio.shop.community.adapter.FlateContentAdapter;
import com.jalterio.shop.share.model.ShareContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class FlateContentActivityTest {

    private ShopServer server;
    private FlateContentActivity activity;

    @Before
    public void setUp() {
        server = CommunityTestSupport.start();
    }

    @After
    public void tearDown() {
        CommunityTestSupport.stop(server);
    }

    /** The topic as the lists open it. */
    private FlateContentAdapter open(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlateContentActivity.class)
                .putExtra("data_to_flate_articleid", articleId);
        activity = Robolectric.buildActivity(FlateContentActivity.class, intent).setup().get();
        // content_LRV holds the library's wrapping adapter, so view types and counts must be read
        // from the inner adapter it wraps.
        FlateContentAdapter adapter = (FlateContentAdapter) ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter)
                activity.content_LRV.getAdapter()).getInnerAdapter();
        ShopTestServer.await(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    /**
     * Walks every adapter position and counts those whose view type equals type; for example, 10
     * floors plus 3 other rows give count(adapter, 2) == 10.
     */
    private static int count(FlateContentAdapter adapter, int type) {
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            n += adapter.getItemViewType(i) == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void topicDetail() {
        FlateContentAdapter adapter = open("1");
        assertEquals("主题", activity.title_TV.getText().toString());
        // Topic 1 has 11 comments, but only 10 floors arrive on the first page; the eleventh comes
        // in after paging below.
        assertEquals("11", activity.num_comment_TV.getText().toString());
        // article, related products, "评论回复", then the first page of floors
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(4, adapter.getItemViewType(1));
        assertEquals(3, adapter.getItemViewType(2));
        assertEquals(10, count(adapter, 2));
        String shown = shownTexts(activity.content_LRV);
        assertTrue(shown, shown.contains("五常大米怎么煮才香") && shown.contains("米和水一比一点二，先泡半小时再煮。"));
        // Only the topic's own related products are shown, so another product's name must not
        // appear.
        assertTrue(shown, shown.contains("五常大米") && shown.contains("北京烤鸭") == false);
        assertTrue(shown, shown.contains("回复 老王: 谢谢捧场") || shown.contains("回复 小李: 沙发"));
        assertTrue(shown, shown.contains("引用主题"));

        // the related product opens its detail page
        RecyclerView products = row(activity.content_LRV, 1).findViewById(R.id.rv_flate_content_products);
        // A nested RecyclerView has no view holders until it is laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        CommunityTestSupport.layOut(products);
        assertEquals(2, products.getAdapter().getItemCount());
        products.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_adapter_item_article_relative_product_item_buy).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        // The product id only has to appear somewhere in the extras, so the test does not depend
        // on the extra's key.
        assertTrue(product.getExtras().toString(), product.getExtras().toString().contains("1001"));

        // the second page of floors
        row(activity.content_LRV, 0);
        activity.content_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> count(adapter, 2) == 11);
        assertTrue(shownTexts(activity.content_LRV).contains("第十一楼"));
    }

    @Test
    public void onlyHostFloors() {
        FlateContentAdapter adapter = open("1");
        // host_TV is a toggle: the first tap keeps only the 3 floors by the topic's author, and
        // the second brings back the full first page of 10.
        activity.host_TV.performClick();
        ShopTestServer.await(() -> count(adapter, 2) == 3);
        String shown = shownTexts(activity.content_LRV);
        assertTrue(shown, shown.contains("谢谢捧场") && shown.contains("补充一下") && !shown.contains("沙发"));

        activity.host_TV.performClick();
        ShopTestServer.await(() -> count(adapter, 2) == 10);
    }

    @Test
    public void shareTopic() {
        open("1");
        activity.findViewById(R.id.rl_product_detail_share).performClick();
        // The share dialog is a framework fragment tagged "share", and its ShareContent argument
        // holds everything checked below.
        ShopTestServer.await(() -> activity.getFragmentManager().findFragmentByTag("share") != null);
        ShareContent content = (ShareContent) activity.getFragmentManager().findFragmentByTag("share")
                .getArguments().getSerializable("data_for_share_dialog_share_content");
        assertEquals("五常大米怎么煮才香", content.title);
        assertEquals("米和水一比一点二，先泡半小时再煮。", content.content);
        // The picture URL is the image host, then the server's file base, then the stored file
        // name, with each part appearing once.
        assertEquals(UrlConstants.getImageHost() + server.store.fileBaseUrl + "community-pic-1.png", content.sharePicUrl);
        // The share link ends with the topic id, 1 here.
        assertTrue(content.link, content.link.endsWith("1"));
    }
}
