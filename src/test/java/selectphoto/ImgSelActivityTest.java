/*
 * Runs the image selector as the post editor's picture button in `SelectPicAndVoidView` starts it,
 * hosted in a plain activity. The first test puts three files in the app's external pictures
 * folder, picks two of them past the camera cell, and checks that confirm finishes with
 * `RESULT_OK` and two .jpg paths under "result". The second test, after
 * `ShopTestServer.installCamera`, taps the camera cell, writes a 1200 by 900 JPEG where the camera
 * request's output URI points, returns `RESULT_OK` with no data, and checks that the returned file
 * decodes at the full width.
 */
package selectphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.community.view.SelectPicAndVoidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImgSelActivityTest {

    /** The post editor's picture button opens the selector; the chosen pictures come back under "result". */
    @Test
    public void pickImagesForPost() throws IOException {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // MediaStore is empty here; the selector also lists the pictures shot from it
        File shots = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (int i = 0; i < 3; i++) {
            // The files are left empty because only their names and their count are checked.
            new FileOutputStream(new File(shots, "IMG_" + i + ".jpg")).close();
        }
        SelectPicAndVoidView tools = new SelectPicAndVoidView(editor);
        editor.setContentView(tools);
        tools.findViewById(R.id.iv_pic_selector).performClick();
        // Idling lets the click's start of the selector be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 2 is the one the editor sends with the selector.
        assertEquals(2, request.requestCode);
        ImgSelActivity selector = Robolectric.buildActivity(ImgSelActivity.class, request.intent).setup().get();
        assertEquals("选择图片", ((TextView) selector.findViewById(R.id.tv_img_sel_title)).getText().toString());
        GridView grid = (GridView) selector.findViewById(R.id.gv_img_sel_images);
        assertEquals(1 + 3, grid.getAdapter().getCount()); // camera cell, then the pictures
        // Positions 1 and 3 are the first and third pictures, since position 0 is the camera cell.
        tap(grid, 1);
        tap(grid, 3);
        TextView confirm = (TextView) selector.findViewById(R.id.tv_img_sel_confirm);
        confirm.performClick();

        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        ArrayList<String> result = shadowOf(selector).getResultIntent().getStringArrayListExtra("result");
        // Two cells were tapped, so two paths come back.
        assertEquals(2, result.size());
        assertTrue(result.get(0).endsWith(".jpg") && result.get(1).endsWith(".jpg"));
    }

    /** A shot from the camera cell is the camera's full picture, not the thumbnail of its answer. */
    @Test
    public void cameraShotKeepsFullSize() throws IOException {
        ShopTestServer.installCamera();
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        SelectPicAndVoidView tools = new SelectPicAndVoidView(editor);
        editor.setContentView(tools);
        tools.findViewById(R.id.iv_pic_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImgSelActivity selector = Robolectric.buildActivity(ImgSelActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        // Position 0 is the camera cell, which starts the camera for a result.
        tap((GridView) selector.findViewById(R.id.gv_img_sel_images), 0);

        ShadowActivity.IntentForResult shoot = shadowOf(selector).getNextStartedActivityForResult();
        Uri output = shoot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes to the file behind the provider's address
        File shot = new File(selector.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A real JPEG is written so that decoding can read its size back.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // The result carries no data, so the picture can only come from the file at the output
        // URI.
        shadowOf(selector).receiveResult(shoot.intent, Activity.RESULT_OK, null);
        selector.findViewById(R.id.tv_img_sel_confirm).performClick();

        ArrayList<String> result = shadowOf(selector).getResultIntent().getStringArrayListExtra("result");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // `inJustDecodeBounds` fills in the width and height without decoding the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.get(0), bounds);
        // 1200 is the width written above, so the file was not scaled down.
        assertEquals(1200, bounds.outWidth);
    }

    private static void tap(GridView grid, int position) {
        // `getView` builds a fresh cell, and `performItemClick` hands it to the grid's item click
        // listener as a real tap would, with the position also passed as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }
}
