/*
 * Exercises the search screen for products, articles and cities against the local test server,
 * typing a keyword and pressing the keyboard's search key as a user would. Each test starts the
 * server after `forgetReceivers`, and logs out and stops the server afterwards; only
 * `productSearch` logs in. `results` waits until a list holds the expected rows, and clicking the
 * search button, which reads 取消 while results show, returns to the conditions view with the saved
 * word history. The tests cover adding to the cart, opening details, paging to the end, history
 * order and clearing, the no-result page and an empty keyword.
 */
package com.jalterio.shop.search.ui;

import static com.jalterio.shop.product.Screens.click;
import static com.jalterio.shop.product.Screens.forgetReceivers;
import static com.jalterio.shop.product.Screens.logIn;
import static com.jalterio.shop.product.Screens.row;
import static com.jalterio.shop.product.Screens.texts;
import static com.jalterio.shop.product.Screens.toast;
import static com.jalterio.shop.product.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.city.ui.CityMainActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.product.ui.ProductDetailNewActivity;
import com.jalterio.shop.search.model.CitySimpleEntity;
import com.jalterio.shop.search.utils.SearchUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Text view inside each product row, used by `row` to find a product by its name.
     */
    private static final int PRODUCT_NAME = R.id.tv_adapter_item_search_result_product_name;

    private ShopServer server;

    @Before
    public void setUp() {
        forgetReceivers();
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // Logging out after every test, logged in or not, keeps an account from carrying into the
        // next test.
        AccountController.getInstance().logout();
        server.stop();
    }

    /** The search screen as SearchUtils.goToSearch opens it. */
    private static SearchActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // This extra chooses between product and article search, as `SearchUtils.goToSearch`
        // passes it.
        intent.putExtra("data_for_search_view_search_type", type);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity activity, String keyword) {
        EditText input = activity.findViewById(R.id.editText);
        input.requestFocus();
        input.setText(keyword);
        // `onEditorAction` hands the search action to the field's editor listener, which is what
        // the keyboard's search key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static RecyclerView results(SearchActivity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // The adapter counts one item ahead of the result rows, so 2 results mean 3 items; waiting
        // on the count covers the asynchronous server answer.
        ShopTestServer.await(() -> list.getAdapter().getItemCount() == 1 + rows);
        return list;
    }

    @Test
    public void productSearch() throws Exception {
        logIn(server);
        SearchActivity activity = open(SearchActivity.SEARCH_TYPE_PRODUCT);
        search(activity, "大米");
        RecyclerView list = results(activity, R.id.lrv_search_result_result, 2);
        // While results show, the search button becomes the cancel button.
        assertEquals("取消", ((TextView) activity.findViewById(R.id.tv_search_search)).getText().toString());
        // Tapping the add area of the 10kg row sends an add-to-cart request, confirmed by the
        // success toast.
        click(row(list, PRODUCT_NAME, "五常大米 10kg").findViewById(R.id.rl_adapter_item_search_result_add));
        ShopTestServer.await(() -> activity.getString(R.string.product_detail_add_to_cart_success).equals(toast()));
        // The first cart entry of the first user must be SKU 1002, which ties the tapped 10kg row
        // to its product.
        assertEquals(1002, server.store.users.get(0).cart.get(0).productSkuId);

        // Tapping the whole 5kg row, not its add area, opens the product detail.
        click(row(list, PRODUCT_NAME, "五常大米 5kg").findViewById(R.id.rl_adapter_item_search_result_product_whole));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The SKU id travels as a string extra, so 1001 is compared as "1001".
        assertEquals("1001", detail.getStringExtra("data_for_product_detail_product_sku_id"));

        // 取消 goes back to the conditions, where the word is now in the history.
        click(activity.findViewById(R.id.tv_search_search));
        assertEquals(Collections.singletonList("大米"), texts(activity.findViewById(R.id.fl_search_condition), View.NO_ID));
    }

    @Test
    public void articleAndCitySearch() {
        // No login here; article and city search work logged out.
        SearchActivity activity = open(SearchActivity.SEARCH_TYPE_ARTICLE);
        search(activity, "北京");
        // The city first, then the two articles of Beijing.
        RecyclerView list = results(activity, R.id.lrv_search_article_result, 1 + 2);
        // The returned row is unused; the calls only need these two titles to be found in the
        // list.
        row(list, R.id.tv_adapter_item_article_title, "五常大米的产地探访");
        row(list, R.id.tv_adapter_item_article_title, "北京烤鸭的老字号");
        click(row(list, R.id.tv_adapter_item_city_search_match_city_name, "北京市")
                .findViewById(R.id.rl_adapter_item_city_search_match_city_whole));
        Intent city = shadowOf(activity).getNextStartedActivity();
        assertEquals(CityMainActivity.class.getName(), city.getComponent().getClassName());
        // The city travels as a serializable `CitySimpleEntity`, whose `cityId` identifies the
        // tapped city.
        assertEquals(110100, ((CitySimpleEntity) city.getSerializableExtra("data_for_city_main_page_entity")).cityId);

        // Nothing about the keyword: the no-result page.
        click(activity.findViewById(R.id.tv_search_search));
        // The search runs again from the conditions view, after the cancel tap above.
        search(activity, "火星");
        // The no-result text replaces the lists in the container, so the test waits until a view
        // with that text appears there.
        ShopTestServer.await(() -> withText(activity.findViewById(R.id.fl_search_container), "暂无相关内容~") != null);
    }

    @Test
    public void historyKeptAndCleared() {
        SearchActivity activity = open(SearchActivity.SEARCH_TYPE_PRODUCT);
        View history = activity.findViewById(R.id.fl_search_condition);
        // 大米 is searched twice so the repeat must move to the front without adding a second entry.
        for (String word : new String[]{"大米", "红枣", "大米"}) {
            search(activity, word);
            // Each answer is awaited, so no earlier answer lands on the list after a later search.
            results(activity, R.id.lrv_search_result_result, "红枣".equals(word) ? 1 : 2);
            // Each round returns to the conditions view, where the next search starts.
            click(activity.findViewById(R.id.tv_search_search));
        }
        // Newest first, each word once; the list outlives the screen.
        assertEquals(Arrays.asList("大米", "红枣"), texts(history, View.NO_ID));
        assertEquals(Arrays.asList("大米", "红枣"), SearchUtils.getSearchWordsFromSP(true));

        // Tapping a history word runs that search and puts the word back into the input field.
        click(withText(history, "红枣"));
        row(results(activity, R.id.lrv_search_result_result, 1), PRODUCT_NAME, "新疆红枣 500g");
        assertEquals("红枣", ((TextView) activity.findViewById(R.id.editText)).getText().toString());

        click(activity.findViewById(R.id.tv_search_search));
        // The delete control clears both the shown history and the stored word list.
        click(activity.findViewById(R.id.rl_search_condition_delete));
        assertTrue(texts(history, View.NO_ID).isEmpty());
        assertTrue(SearchUtils.getSearchWordsFromSP(true).isEmpty());
    }

    @Test
    public void pagingStopsAtEnd() {
        SearchActivity activity = open(SearchActivity.SEARCH_TYPE_PRODUCT);
        search(activity, "大米");
        // Two 大米 products fill the first page.
        RecyclerView list = results(activity, R.id.lrv_search_result_result, 2);
        // At rest at the end of the two rice sizes: the next page is empty, so the list ends.
        row(list, PRODUCT_NAME, "五常大米 10kg");
        // Reporting an idle scroll state while at the last row is what asks the list for its next
        // page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> ((LRecyclerViewAdapter) list.getAdapter()).getFooterView() != null
                && ((LRecyclerViewAdapter) list.getAdapter()).getFooterView()
                .findViewById(R.id.lrvlib_footer_end).getVisibility() == View.VISIBLE);
        // Header, the two rows, and the footer that now shows the end of the list.
        assertEquals(1 + 2 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchActivity activity = open(SearchActivity.SEARCH_TYPE_PRODUCT);
        // An empty keyword is refused before any request is sent.
        search(activity, "");
        assertEquals("请输入搜索内容", toast());
        // The button still reads 搜索, so the screen never switched to the results state.
        assertEquals("搜索", ((TextView) activity.findViewById(R.id.tv_search_search)).getText().toString());
    }
}
