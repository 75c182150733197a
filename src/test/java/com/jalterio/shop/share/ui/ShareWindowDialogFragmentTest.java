/*
 * Opens the share sheet the way `MobShareUtils.shareDownload` shows it from a plain activity and
 * taps each of its six targets. `open` triggers the sheet and idles the main looper so the
 * fragment is added before it is looked up by the tag "share"; `tap` checks the label at a grid
 * position, clicks it, and idles so posted callbacks run. Each of the five platform targets
 * dismisses the sheet and ends in a failure toast, the sixth copies the download link to the
 * clipboard, and the cancel button removes the fragment.
 */
package com.jalterio.shop.share.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.share.model.MobShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareWindowDialogFragmentTest {

    /** Six targets; "copy link" copies, the others go to the ShareSDK stand-in, which answers with an error. */
    @Test
    public void shareSheet() {
        // A plain activity is enough as host, since `shareDownload` only needs an `Activity`.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        String[] targets = {"微博", "微信", "朋友圈", "QQ", "QQ空间"};
        // Grid positions 0 to 4 follow the order of `targets`; a new sheet is opened each round
        // because every tap dismisses the old one.
        for (int i = 0; i < targets.length; i++) {
            ShareWindowDialogFragment sheet = open(page);
            RecyclerView grid = (RecyclerView) sheet.getView().findViewById(R.id.tv_dialog_fragment_share_content);
            assertEquals(6, grid.getAdapter().getItemCount());
            tap(grid, i, targets[i]);
            assertFalse(sheet.isAdded());
            // The platform reports its error by a post to the main looper, which the idle in `tap`
            // has already run, so the toast is there.
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }

        ShareWindowDialogFragment sheet = open(page);
        // Position 5 is the sixth target, which copies rather than sharing.
        tap((RecyclerView) sheet.getView().findViewById(R.id.tv_dialog_fragment_share_content), 5, "拷贝链接");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://act.shop.example/recommendApp/index.html", clipboard.getText().toString());

        sheet = open(page);
        sheet.getView().findViewById(R.id.tv_dialog_fragment_share_cancel).performClick();
        // Dismissal from the cancel button is committed later on the main looper, so it is idled
        // before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getFragmentManager().findFragmentByTag("share"));
    }

    private static ShareWindowDialogFragment open(Activity page) {
        MobShareUtils.shareDownload(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The framework fragment manager is used because the sheet is added to it under the tag
        // "share".
        return (ShareWindowDialogFragment) page.getFragmentManager().findFragmentByTag("share");
    }

    private static void tap(RecyclerView grid, int position, String name) {
        // This returns null for a position that isn't laid out; all six cells are laid out once
        // the sheet's view exists.
        RecyclerView.ViewHolder item = grid.findViewHolderForAdapterPosition(position);
        assertEquals(name, ((TextView) item.itemView.findViewById(R.id.tv_adapter_item_share_platform_name)).getText().toString());
        item.itemView.findViewById(R.id.ll_adapter_item_share_item_whole).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
