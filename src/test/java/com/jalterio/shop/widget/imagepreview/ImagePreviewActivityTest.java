/*
 * Opens the image preview with three paths and a start position, then checks its pager, its
 * counter and tap-to-close. The counter is one-based while positions are zero-based, so position 1
 * shows "2 / 3" and moving to position 2 shows "3 / 3".
 */
package com.jalterio.shop.widget.imagepreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalterio.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /** The preview opens on the tapped image, the counter follows the swipes, a tap closes it. */
    @Test
    public void imagePreview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class);
        intent.putStringArrayListExtra("data_for_image_preview",
                new ArrayList<>(Arrays.asList("/img/a.jpg", "/img/b.jpg", "/img/c.jpg")));
        // The position is zero-based: 1 opens on the second path.
        intent.putExtra("data_for_image_preview_position", 1);
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();

        ViewPager pager = (ViewPager) preview.findViewById(R.id.vp_image_preview);
        TextView indicator = (TextView) preview.findViewById(R.id.tv_image_preview_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 3", indicator.getText().toString());

        // The counter is checked right away, so it follows the selection without the main looper
        // being idled.
        pager.setCurrentItem(2);
        assertEquals("3 / 3", indicator.getText().toString());

        // every page is an image that closes the preview when tapped
        ((ImageView) pager.getChildAt(0)).performClick();
        assertTrue(preview.isFinishing());
    }
}
