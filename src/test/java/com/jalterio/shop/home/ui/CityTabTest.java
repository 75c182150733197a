/*
 * Robolectric tests of the city tab inside MainActivity, run against a per-test shop server. setUp
 * builds the main screen and waits until the tab shows its default city and the current article
 * page has rows. The tests cover the header buttons, the tag popup and pager, switching to a
 * district by local broadcast, and paging the article list, with the server route wrapped to
 * record which pages are asked for. The last test drives ArticlePresenter directly to check that a
 * duplicate next-page answer is dropped. The helpers reach the current page through
 * CityFragmentAdapter.currentFragment and read article cards by binding holders by hand.
 */
package com.jalterio.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.category.ui.CitySelectActivity;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.home.adapter.CityFragmentAdapter;
import com.jalterio.shop.home.presenter.ArticlePresenter;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;
import com.jalterio.shop.search.ui.SearchActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CityTabTest {

    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three must hold before any test runs: the default city name, a current page
        // fragment, and at least one row in it.
        ShopTestServer.await(() -> "全国".equals(text(R.id.tv_city_fragment_city_name)) && page() != null
                && rows(page()).getItemCount() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private ViewPager pager() {
        return main.findViewById(R.id.vp_city_fragment_article_container);
    }

    private CityArticleTagFragment page() {
        // Returns null while the pager has no adapter, so setUp can poll safely before the tab is
        // built.
        return pager().getAdapter() == null ? null : ((CityFragmentAdapter) pager().getAdapter()).currentFragment;
    }

    private static RecyclerView list(CityArticleTagFragment page) {
        return page.getView().findViewById(R.id.lrv_city_fragment_main_list);
    }

    private static RecyclerView.Adapter rows(CityArticleTagFragment page) {
        // The inner adapter's positions are one lower than the wrapper's, because the wrapper puts
        // a refresh header at 0.
        return ((LRecyclerViewAdapter) list(page).getAdapter()).getInnerAdapter();
    }

    /** The article cards as the user would see them scrolled there: "title@city". */
    private static List<String> titles(CityArticleTagFragment page) {
        RecyclerView.Adapter rows = rows(page);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // View type 3 is an article card. Holders are created and bound directly, so rows that
            // are off screen are read without scrolling.
            if (rows.getItemViewType(i) == 3) {
                RecyclerView.ViewHolder holder = rows.createViewHolder(list(page), 3);
                rows.bindViewHolder(holder, i);
                titles.add(((TextView) holder.itemView.findViewById(R.id.tv_adapter_item_article_title)).getText() + "@"
                        + ((TextView) holder.itemView.findViewById(R.id.tv_adapter_item_article_city_name)).getText());
            }
        }
        return titles;
    }

    /**
     * A tap, then the main looper runs (ButterKnife takes the next tap only after that). ButterKnife
     * keeps that "taps taken" flag in a static field, which a test ending right after a tap leaves
     * off for every later test: it is set on first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing ButterKnife field fails the test loudly instead of letting taps be ignored
            // in silence.
            throw new IllegalStateException(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseCity(int propId, String name, int level) {
        BaseCityEntity city = new BaseCityEntity(propId, name, 0, level, null);
        // The city tab reacts to this local broadcast, as the awaits after each chooseCity call
        // show.
        LocalBroadcasts.sendLocalBroadcast(new Intent("action_city_selected_for_article_list")
                .putExtra("data_for_city_fragment_city_entity", city));
    }

    @Test
    public void cityTabHeader() {
        click(main.findViewById(R.id.rl_city_fragment_city_name));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the test. The same holds for the search type
        // below.
        assertEquals(4, pick.getIntExtra("data_for_city_select_type", 0));
        click(main.findViewById(R.id.rl_city_fragment_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("data_for_search_view_search_type", 0));
        click(main.findViewById(R.id.rl_city_fragment_message));
        // Opening messages while logged out leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        chooseCity(440100, "广州市", 3);
        ShopTestServer.await(() -> "广州市".equals(text(R.id.tv_city_fragment_city_name)));
    }

    @Test
    public void articleTags() {
        assertEquals(7, pager().getAdapter().getCount());
        click(main.findViewById(R.id.rl_customer_tab_layout_more));
        // The popup is not in the activity's view tree, so it is fetched from the application
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_pop_tag_select_tag);
        // Runs the looper so the popup's grid lays out its holders before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(4).itemView);
        // A second of looper time lets the popup dismiss and the pager settle on the chosen page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
        assertEquals(4, pager().getCurrentItem());
        // At the default city level the town button stays hidden. Only a level-4 district shows
        // it.
        assertEquals(View.GONE, main.findViewById(R.id.ib_city_fragment_town).getVisibility());

        // A district (level 4): its pages, and the town button.
        chooseCity(440106, "天河区", 4);
        // The district resets the pager to page 0 and shows only that district's one article. All
        // of this is polled together because it arrives asynchronously.
        ShopTestServer.await(() -> main.findViewById(R.id.ib_city_fragment_town).getVisibility() == View.VISIBLE
                && pager().getCurrentItem() == 0 && page() != null && page().getView() != null
                && titles(page()).equals(List.of("家常菜心得 3@天河区")));
        click(main.findViewById(R.id.ib_city_fragment_town));
        Intent towns = shadowOf(main).getNextStartedActivity();
        assertEquals(TownSelectActivity.class.getName(), towns.getComponent().getClassName());
        assertEquals(440106, towns.getIntExtra("data_for_select_town_cur_city_id", 0));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void articlesPerTag() throws Exception {
        // Row 0 is of type 1, not an article. Together with the check at 640, it holds the banner
        // at wrapper position 1.
        assertEquals(1, rows(page()).getItemViewType(0));
        assertEquals(11, rows(page()).getItemCount());
        assertEquals("五常大米怎么煮才香@北京市", titles(page()).get(0));

        RecyclerView list = list(page());
        // Wrapper position 2 is inner row 1, the first article card.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_adapter_item_article_whole));
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(FlateContentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("data_to_flate_articleid"));
        ViewPager banner = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.asvp_home_banner_img);
        assertEquals(3, banner.getAdapter().getCount());
        // Tapping the second banner child opens product sku "1005".
        click(banner.getChildAt(1));
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1005", product.getStringExtra("data_for_product_detail_product_sku_id"));

        // The end of the list asks for the next page (the server's answers kept, the pages asked noted).
        Field routes = ShopServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        String path = "tractate/getTractateListByCityId";
        ShopServer.Route real = ((Map<String, ShopServer.Route>) routes.get(server)).get("POST " + path);
        // A CopyOnWriteArrayList because server threads add to it while the test thread reads it.
        List<String> asked = new CopyOnWriteArrayList<>();
        // The wrapper records pageNo and passes the request on, so answers are unchanged.
        server.route("POST", path, r -> {
            asked.add(r.param("pageNo"));
            return real.handle(r);
        });
        // Scrolling to the last wrapper position and idling lays it out. The idle scroll state
        // then starts the load-more check.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // 11 rows + 1 from page 2 = 12. Row 0 is not a card, so at most 11 cards remain, and index
        // 10 is the last one, the card from page 2.
        ShopTestServer.await(() -> rows(page()).getItemCount() == 12);
        assertEquals("家常菜心得 1@东城区", titles(page()).get(10));

        // That was the last page: at rest at the end the grid shows its no-more footer and asks no further page.
        LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) list.getAdapter();
        // The first rest asks for page 3, which comes back empty and shows the end footer. The
        // second rest must not ask for anything.
        for (int rest = 0; rest < 2; rest++) {
            list.scrollToPosition(wrapper.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ShopTestServer.await(() -> wrapper.getFooterView() != null
                    && wrapper.getFooterView().findViewById(R.id.lrvlib_footer_end).getVisibility() == View.VISIBLE);
        }
        // The sleep gives any extra request time to reach the server, and the idle runs its
        // callback, before the recorded pages are compared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2", "3"), asked);
    }

    /** Two asks for the same next page (the user reaches the end twice): the later answer is dropped. */
    @Test
    public void staleArticlePageIsDropped() throws Exception {
        List<Integer> pages = new ArrayList<>();
        // The stub view only records the size of each page it is handed. Its context is the
        // running main activity.
        ArticlePresenter presenter = new ArticlePresenter(new IArticleListView() {
            @Override
            public void onLoadData(List<BenAdapterItem> data) {
                pages.add(data.size());
            }

            @Override
            public void onLoadMoreData(boolean hasMore, List<BenAdapterItem> data) {
                pages.add(data.size());
            }

            @Override
            public Context getContext() {
                return main;
            }
        });
        presenter.doLoadArticleList(10000, 1);
        // The first page must be in before loading more, so the next-page number is set.
        ShopTestServer.await(() -> pages.size() == 1);
        // Two calls back to back, before any answer, both ask for the same next page.
        presenter.doLoadMore();
        presenter.doLoadMore();
        ShopTestServer.await(() -> pages.size() == 2);
        // Gives the second answer time to arrive and run its callback. The list must still show
        // just two pages: 11 rows, then 1.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(11, 1), pages);
    }
}
