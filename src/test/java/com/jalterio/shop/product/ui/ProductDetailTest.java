/*
 * Tests the product detail screens against a test server started for each test, reading the
 * screens through the Screens helpers. setUp first drops the broadcast receivers left by earlier
 * tests, and tearDown logs out, so neither receivers nor the shared account carry over. Most tests
 * open ProductDetailNewActivity for a SKU, usually after logging in, and wait until its related
 * SKUs have loaded. They then drive the favourite button, the add-to-cart, buy and ask sheets, or
 * the share dialog by clicking views, and check toasts, started intents and the server store. One
 * test covers the older ProductDetailActivity with its comments tab and its title-bar menu.
 */
package com.jalterio.shop.product.ui;

import static com.jalterio.shop.product.Screens.click;
import static com.jalterio.shop.product.Screens.forgetReceivers;
import static com.jalterio.shop.product.Screens.logIn;
import static com.jalterio.shop.product.Screens.row;
import static com.jalterio.shop.product.Screens.texts;
import static com.jalterio.shop.product.Screens.toast;
import static com.jalterio.shop.product.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.ask.ui.AskListActivity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.share.ui.ShareWindowDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /**
     * Tests seed this server through store and route and read the first user's cart, favourites
     * and footprints back from it.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        // Runs before the server and any activity start, so only this test's screens answer
        // broadcasts such as login success.
        forgetReceivers();
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // AccountController is a process-wide singleton, so the login is cleared here;
        // shareProduct and askAboutProduct run without logging in.
        AccountController.getInstance().logout();
        server.stop();
    }

    /** The detail as ProductUtils.goToProductDetail opens it, once its SKUs are there. */
    private ProductDetailNewActivity open(String skuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("data_for_product_detail_product_sku_id", skuId);
        ProductDetailNewActivity activity = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // A non-empty relativeProds means the SKU request has answered, so the sheets opened later
        // have SKUs to show.
        ShopTestServer.await(() -> activity.relativeProds.size() > 0);
        return activity;
    }

    /** Whether the detail's favourite check has answered (the view then holds the SKU id). */
    private static boolean favouriteChecked(View favourite) throws ReflectiveOperationException {
        // Reads the view's private skuId by reflection; above zero counts as answered, zero as
        // still waiting.
        java.lang.reflect.Field skuId = favourite.getClass().getDeclaredField("skuId");
        skuId.setAccessible(true);
        return skuId.getInt(favourite) > 0;
    }

    private static String text(Activity activity, int id) {
        // Assumes the id names a TextView in this activity; a missing view fails with a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View dialog(ProductDetailNewActivity activity, int button, String tag) {
        // click has already idled the main looper before the fragment manager is asked for the
        // sheet under its tag.
        click(activity.findViewById(button));
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void productDetail() throws Exception {
        logIn(server);
        // One cart line of two units, so the badge polled below is expected to read 1 (lines, not
        // units).
        Store.CartLine line = new Store.CartLine();
        line.productSkuId = 1003;
        line.buyNum = 2;
        server.store.users.get(0).cart.add(line);
        ProductDetailNewActivity activity = open("1001");
        assertEquals("五常大米", text(activity, R.id.tl_product_detail_title));
        assertEquals("五常大米 5kg", text(activity, R.id.tv_product_detail_name));
        assertEquals("黑龙江五常", text(activity, R.id.tv_product_detail_manufacture_area));
        assertEquals("周边城市-哈尔滨,长春", text(activity, R.id.tv_product_detail_more_detail));
        assertTrue(text(activity, R.id.tv_product_detail_price).contains("59.9"));
        ShopTestServer.await(() -> texts(activity.findViewById(R.id.pdcv_product_detail_cart_view),
                R.id.tv_product_detail_cart_count).contains("1"));
        // Opening the detail records a footprint for the SKU being viewed, first in the user's
        // list.
        assertEquals(1001, server.store.users.get(0).footprints.get(0).footprintId);

        // The tabs: the articles about the rice, and the detail page of this SKU.
        ShopTestServer.await(() -> activity.contentsVp_VP.getAdapter() != null
                && activity.getSupportFragmentManager().getFragments().size() == 2);
        // Two pages: the article list, where row throws if the title is missing, and the web page,
        // whose URL must end in the SKU id.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof ProductRelativeArticleFragment) {
                row((RecyclerView) page.getView().findViewById(R.id.rv_relative_article_list),
                        R.id.tv_adapter_item_article_title, "五常大米的产地探访");
            } else {
                WebView web = page.getView().findViewById(R.id.wv_product_detail_info);
                assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("1001"));
            }
        }
    }

    @Test
    public void favourite() throws Exception {
        logIn(server);
        ProductDetailNewActivity activity = open("1002");
        View favourite = activity.findViewById(R.id.pfv_product_detail_favorite);
        View icon = activity.findViewById(R.id.iv_product_detail_favorite_icon);
        // The tap must come after the check has answered; it then turns not-favourite into
        // favourite, seen in the icon's selected state.
        ShopTestServer.await(() -> favouriteChecked(favourite));
        click(favourite);
        ShopTestServer.await(() -> icon.isSelected());
        assertEquals("收藏成功", toast());
        // On the server, SKU 1002 has become the user's first favourite.
        assertEquals(1002, server.store.users.get(0).favourites.get(0).collectId);

        // Opened again, the detail knows it is a favourite; a tap takes it back.
        ProductDetailNewActivity again = open("1002");
        // The second activity's icon is expected to be selected from the server's answer alone.
        View againIcon = again.findViewById(R.id.iv_product_detail_favorite_icon);
        ShopTestServer.await(() -> againIcon.isSelected());
        click(again.findViewById(R.id.pfv_product_detail_favorite));
        ShopTestServer.await(() -> !againIcon.isSelected());
        assertEquals("取消成功", toast());
        // Cancelling removes the only favourite.
        assertTrue(server.store.users.get(0).favourites.isEmpty());
    }

    @Test
    public void addToCartFromDetail() throws Exception {
        logIn(server);
        ProductDetailNewActivity activity = open("1001");
        View sheet = dialog(activity, R.id.tv_product_detail_add_to_basket, "addToCart");
        // Choosing 10kg switches to SKU 1002, and one increase takes the quantity from 1 to 2,
        // which the cart line then holds.
        click(withText(sheet, "10kg"));
        click(sheet.findViewById(R.id.iv_cart_num_increase));
        click(sheet.findViewById(R.id.tv_product_detail_buy_dialog_product_confirm));
        ShopTestServer.await(() -> texts(activity.findViewById(R.id.pdcv_product_detail_cart_view),
                R.id.tv_product_detail_cart_count).contains("1"));
        assertEquals(activity.getString(R.string.product_detail_add_to_cart_success), toast());
        Store.CartLine line = server.store.users.get(0).cart.get(0);
        assertEquals(1002, line.productSkuId);
        assertEquals(2, line.buyNum);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNow() throws Exception {
        logIn(server);
        ProductDetailNewActivity activity = open("1001");
        View sheet = dialog(activity, R.id.tv_product_detail_buy, "confirm");
        click(sheet.findViewById(R.id.iv_cart_num_increase));
        click(sheet.findViewById(R.id.iv_cart_num_increase));
        click(sheet.findViewById(R.id.tv_product_detail_buy_dialog_product_confirm));
        // The intent is already recorded when click returns, so no polling is needed here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        List<ConfirmSkuSimpleItem> items = (List<ConfirmSkuSimpleItem>) next.getSerializableExtra("data_for_order_confirm_items");
        assertEquals(1001, items.get(0).productSkuId);
        // Two increases from the starting 1 make 3.
        assertEquals(3, items.get(0).num);
        // The default passed is true, so the assert shows the extra was explicitly set to false.
        assertFalse(next.getBooleanExtra("data_for_order_confirm_is_for_group", true));
    }

    @Test
    public void shareProduct() {
        // No login here: sharing and copying the link work without an account.
        ProductDetailNewActivity activity = open("1004");
        click(activity.findViewById(R.id.rl_product_detail_share));
        shadowOf(Looper.getMainLooper()).idle();
        // The share dialog is looked up in the framework fragment manager, while the sheets are
        // looked up in the support one.
        ShareWindowDialogFragment share = (ShareWindowDialogFragment) activity.getFragmentManager().findFragmentByTag("share");
        // row lays the grid out 6000 pixels tall so every platform item is a child, then picks the
        // copy-link item by its label.
        click(row((RecyclerView) share.getView().findViewById(R.id.tv_dialog_fragment_share_content),
                R.id.tv_adapter_item_share_platform_name, "拷贝链接"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制链接成功", toast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the SKU id that was opened.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("1004"));
    }

    @Test
    public void askAboutProduct() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("data_for_product_detail_product_sku_id", "1003");
        ProductDetailNewActivity activity = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // Asked before the SKUs have come: the sheet opens all the same.
        View sheet = dialog(activity, R.id.btn_product_detail_question, "ask");
        // Waits only after the sheet is open, so the click inside has a loaded product detail to
        // pass on.
        ShopTestServer.await(() -> activity.relativeProds.size() > 0);
        click(sheet.findViewById(R.id.tv_product_ask_dialog_question));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskListActivity.class.getName(), next.getComponent().getClassName());
        // The whole product detail entity travels as a serializable extra; its productSkuId is the
        // SKU opened.
        assertEquals(1003, ((ProductDetailEntity) next.getSerializableExtra(
                "data_for_ask_list_with_product_detail_entity")).productSkuId);
    }

    @Test
    public void oldDetailWithComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("data_for_product_detail_product_sku_id", "1002");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The comment count view may not exist yet, so a null is tolerated while polling for two
        // comments.
        ShopTestServer.await(() -> {
            View name = activity.findViewById(R.id.tv_product_detail_comments_num);
            return name != null && "商品评价(2)".equals(((TextView) name).getText().toString());
        });
        // The first comment on the product page; a tap on the section opens the comments tab with both.
        View comments = activity.findViewById(R.id.pdcv_product_detail_comment_list);
        assertEquals("米很香，煮粥也好", texts(comments, R.id.tv_adapter_item_product_comment_content).get(0));
        click(comments);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tl_product_detail_title_tabs);
        // Tab index 3 is the comments tab, expected to be selected by the tap on the section.
        assertEquals(3, tabs.getSelectedTabPosition());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProductCommentFragment) {
                RecyclerView list = f.getView().findViewById(R.id.lrv_fragment_product_comment_list);
                // Two comments plus one further adapter item.
                ShopTestServer.await(() -> list.getAdapter().getItemCount() == 1 + 2);
                row(list, R.id.tv_adapter_item_product_comment_content, "包装结实，送货快");
            }
        }

        // The title bar's "more" menu shares this product (once logged in).
        logIn(server);
        click(activity.findViewById(R.id.tbmv_product_detail_more));
        // The more menu is a PopupWindow, found through the application's shadow rather than the
        // view tree.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.ll_pop_title_bar_more_share));
        ShareWindowDialogFragment share = (ShareWindowDialogFragment) activity.getFragmentManager().findFragmentByTag("share");
        assertTrue(share.isAdded());
    }

    @Test
    public void skuChoiceAndNumberLimits() throws Exception {
        logIn(server);
        ProductDetailNewActivity activity = open("1002");
        View sheet = dialog(activity, R.id.tv_product_detail_add_to_basket, "addToCart");
        View small = withText(sheet, "5kg");
        View large = withText(sheet, "10kg");
        // 1002 is the 10kg SKU, so 10kg starts selected.
        assertTrue(large.isSelected());
        assertFalse(small.isSelected());
        click(small);
        assertTrue(small.isSelected());
        assertFalse(large.isSelected());
        assertTrue(texts(sheet, R.id.tv_product_detail_buy_dialog_product_price).get(0).contains("59.9"));

        TextView num = sheet.findViewById(R.id.tv_cart_num);
        click(sheet.findViewById(R.id.iv_cart_num_decrease));
        // Decreasing from 1 leaves 1, the lowest quantity.
        assertEquals("1", num.getText().toString());
        // A typed number is where + goes on from.
        num.setText("5");
        click(sheet.findViewById(R.id.iv_cart_num_increase));
        // + continues from the typed 5 rather than from the earlier value.
        assertEquals("6", num.getText().toString());
        // 99 taps from 6 would pass 99, so the number stops at 99 and the max-number toast shows.
        for (int i = 0; i < 99; i++) {
            click(sheet.findViewById(R.id.iv_cart_num_increase));
        }
        assertEquals("99", num.getText().toString());
        assertEquals(activity.getString(R.string.product_detail_confirm_max_num), toast());
    }

    @Test
    public void buyWithNoSkuChosen() throws Exception {
        logIn(server);
        // The product's SKU list comes back empty, so the sheet has nothing chosen.
        server.route("GET", "product/102", request -> new ArrayList<>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailNewActivity.class);
        intent.putExtra("data_for_product_detail_product_sku_id", "1003");
        ProductDetailNewActivity activity = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // Waits for the product entity rather than relativeProds, then idles the main looper so
        // the work the answer posted has run.
        ShopTestServer.await(() -> activity.productDetailEntity != null);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = dialog(activity, R.id.tv_product_detail_buy, "confirm");
        click(sheet.findViewById(R.id.tv_product_detail_buy_dialog_product_confirm));
        assertEquals("您还没有选择规格哦~", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Logged out, confirming leads to the login first.
        AccountController.getInstance().logout();
        // With no SKU chosen and no login, confirming goes to login, so the login check takes
        // precedence over the SKU check.
        click(sheet.findViewById(R.id.tv_product_detail_buy_dialog_product_confirm));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
