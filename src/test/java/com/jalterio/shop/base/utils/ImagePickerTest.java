/*
 * Drives the gallery picker that ImagePicker.showImagePicView starts from a plain host activity.
 * Storage permission is granted, and PNG files are written into the picker's own camera folder,
 * since MediaStore is empty here. Picked paths come back as a local broadcast on
 * action_select_pic. The receiver registered in setUp appends each list to picked, so picked.size
 * counts completed picks and an empty list means nothing was sent. openPicker builds the started
 * picker from the host's next intent, and tap clicks a grid cell by position.
 */
package com.jalterio.shop.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import gallerypick.GalleryPickActivity;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    /**
     * One entry per broadcast received, each the list of paths from one pick.
     */
    private final List<List<String>> picked = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            picked.add((List<String>) intent.getSerializableExtra("data_pics_for_select_view"));
        }
    };
    private Activity host;

    @Before
    public void setUp() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MediaStore is empty here; the picker also lists its own camera folder
        File dir = new File(Environment.getExternalStorageDirectory(), "Gallery/Pictures");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            File photo = new File(dir, "photo" + i + ".png");
            ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Modification times of 1,000,000, 2,000,000 and 3,000,000 ms, so the three files
            // never tie on date.
            photo.setLastModified(1_000_000L * (i + 1));
        }
        LocalBroadcasts.registerLocalReceiver(receiver, "action_select_pic");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The receiver is unregistered so it does not keep collecting after the test.
        LocalBroadcasts.unregisterLocalReceiver(receiver);
    }

    /** An avatar is one photo, cropped; an order's pictures are several, up to nine. */
    @Test
    public void pickPhotos() {
        // With these flags the pick is a single photo and the result is a cropped copy, as the
        // checks below show.
        ImagePicker.getInstance().showImagePicView(host, false, true);
        GalleryPickActivity single = openPicker();
        GridView grid = (GridView) single.findViewById(R.id.gv_gallery_pick_photos);
        // Four cells: the camera cell at position 0, then the three photos.
        assertEquals(1 + 3, grid.getAdapter().getCount()); // camera cell, then the photos
        // Position 1 is the first photo; in this mode one tap finishes the picker.
        tap(grid, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(single.isFinishing());
        assertEquals(1, picked.size());
        String avatar = picked.get(0).get(0);
        // The returned path is a new file whose name starts with CROP_, not one of the originals.
        assertTrue(avatar, new File(avatar).getName().startsWith("CROP_") && new File(avatar).isFile());

        ImagePicker.getInstance().showImagePicView(host, true, false);
        GalleryPickActivity multi = openPicker();
        grid = (GridView) multi.findViewById(R.id.gv_gallery_pick_photos);
        TextView finish = (TextView) multi.findViewById(R.id.tv_gallery_pick_finish);
        // The last two cells are two different photos; the finish button then sends both in one
        // list.
        tap(grid, grid.getAdapter().getCount() - 1);
        tap(grid, grid.getAdapter().getCount() - 2);
        finish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, picked.size());
        List<String> paths = picked.get(1);
        assertEquals(2, paths.size());
        assertNotEquals(paths.get(0), paths.get(1));
        assertTrue(paths.get(0).endsWith(".png"));
    }

    /** Multi pick stops at nine; leaving the picker with back sends nothing. */
    @Test
    public void multiPickStopsAtNineAndBackCancels() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Gallery/Pictures");
        for (int i = 3; i < 10; i++) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo" + i + ".png"));
        }
        ImagePicker.getInstance().showImagePicView(host, true, false);
        GalleryPickActivity picker = openPicker();
        GridView grid = (GridView) picker.findViewById(R.id.gv_gallery_pick_photos);
        // Positions 1 to 10 are the ten photos; the tenth tap goes past the limit of nine, raising
        // the toast while the counter stays at 9/9.
        for (int position = 1; position <= 10; position++) {
            tap(grid, position);
        }
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) picker.findViewById(R.id.tv_gallery_pick_finish)).getText().toString().contains("9/9"));

        // Back leaves without sending a broadcast, so picked stays empty.
        picker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertTrue(picked.isEmpty());
    }

    /** A shot from the camera cell is the camera's full picture, not the thumbnail of its answer. */
    @Test
    public void cameraShotKeepsFullSize() throws IOException {
        // A camera activity must exist for the camera cell to have something to start.
        ShopTestServer.installCamera();
        ImagePicker.getInstance().showImagePicView(host, true, false);
        GalleryPickActivity picker = openPicker();
        // Position 0 is the camera cell, which starts the camera for a result.
        tap((GridView) picker.findViewById(R.id.gv_gallery_pick_photos), 0);

        ShadowActivity.IntentForResult shoot = shadowOf(picker).getNextStartedActivityForResult();
        // The picker gives the camera an output Uri; its last path segment names the file in the
        // picker's folder.
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes to the file behind the provider's address
        File shot = new File(Environment.getExternalStorageDirectory(), "Gallery/Pictures/" + output.getLastPathSegment());
        // Stands in for the camera by writing a 1200 by 900 picture to that file before the result
        // comes back.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // The result carries no data intent, so the picture can only come from the file at the
        // output address.
        shadowOf(picker).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        picker.findViewById(R.id.tv_gallery_pick_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(0).get(0), bounds);
        // Decoding bounds only, a width of 1200 shows the full picture was kept rather than a
        // small one.
        assertEquals(1200, bounds.outWidth);
    }

    private GalleryPickActivity openPicker() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(GalleryPickActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GalleryPickActivity.class, intent).setup().get();
    }

    private static void tap(GridView grid, int position) {
        // The cell view is taken from the adapter and clicked, with the position also passed as
        // the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
