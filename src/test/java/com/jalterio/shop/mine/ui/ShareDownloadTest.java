/*
 * Opens the main screen on its mine tab and taps the share-download entry, checking that the share
 * sheet shows. Choosing the copy-link platform must then put the download page link on the
 * clipboard, show the success toast and close the sheet. No user is signed in for this test.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.home.ui.MainActivity;
import com.jalterio.shop.mine.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class ShareDownloadTest {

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
    public void shareAppDownload() {
        // The tab index extra makes the main screen open on its mine fragment, where the
        // share-download entry is.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("data_for_main_activity_tab_index", MainActivity.FRAGMENT_MINE)).setup().get();
        tap(main.findViewById(R.id.mfiv_mine_fragment_share_download));
        // The sheet is found by the tag "share" in the activity's fragment manager, not the
        // support one.
        DialogFragment sheet = (DialogFragment) main.getFragmentManager().findFragmentByTag("share");
        assertTrue(sheet.getDialog().isShowing());
        RecyclerView platforms = (RecyclerView) sheet.getDialog().findViewById(R.id.tv_dialog_fragment_share_content);
        View copy = null;
        // Scans every platform row and keeps the one named 拷贝链接. If none matches, copy stays null
        // and the tap below throws.
        for (View item : rows(platforms, R.id.tv_adapter_item_share_platform_name)) {
            if (text(item, R.id.tv_adapter_item_share_platform_name).equals("拷贝链接")) {
                copy = item;
            }
        }
        tap(copy.findViewById(R.id.ll_adapter_item_share_item_whole));
        assertTrue(MineTestSupport.toasts().contains("复制链接成功"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://act.shop.example/recommendApp/index.html", clipboard.getText().toString());
        // The sheet counts as closed if its dialog is either gone or no longer showing.
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }
}
