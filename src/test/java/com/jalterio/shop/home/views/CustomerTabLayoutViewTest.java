/*
 * Places the custom tab layout above a view pager with three text pages in a plain activity, and
 * checks that tabs and pages stay in step. setData receives the pager and one tag per page, and
 * the title views are collected by walking the tab layout's tree. A tab tap must turn the pager
 * and move the selected colour. The more button must open a popup grid of the same tags, and
 * picking one must close the popup and turn the pager. The main looper is idled after each action
 * so that posted updates apply.
 */
package com.jalterio.shop.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.home.model.TagEntity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerTabLayoutViewTest {

    /** The tag tabs follow the pages; a tab or a tag in the "more" grid turns the page. */
    @Test
    public void tabsWithIndicator() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        CustomerTabLayoutView tabs = new CustomerTabLayoutView(activity);
        ViewPager pager = new ViewPager(activity);
        screen.addView(tabs);
        // The pager gets a fixed height of 400 pixels so that it has room to lay out its pages.
        screen.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(screen);
        final String[] names = {"推荐", "美食", "风景"};
        // Each page object is its own view, so isViewFromObject compares by identity and
        // destroyItem removes the object itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(names[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The tags are built from the same names as the pages, so tab i and page i carry the same
        // label.
        List<TagEntity> tags = new ArrayList<>();
        for (String name : names) {
            TagEntity tag = new TagEntity();
            tag.tagName = name;
            tags.add(tag);
        }
        tabs.setAnchorView(tabs);
        tabs.setData(pager, tags);
        idle();

        List<SimplePagerTitleView> titles = new ArrayList<>();
        // Collecting recursively keeps the test independent of how deeply the indicator nests its
        // title views.
        collectTitles(tabs.findViewById(R.id.tl_customer_tab_layout_tab), titles);
        assertEquals(3, titles.size());
        assertEquals("美食", titles.get(1).getText().toString());
        // These two colours are the expected text colours of the selected and the unselected
        // titles.
        int selected = activity.getResources().getColor(R.color.color_c7);
        int normal = activity.getResources().getColor(R.color.color_c16);
        assertEquals(selected, titles.get(0).getCurrentTextColor());

        // Tapping the third title should move the pager to index 2 and give only that title the
        // selected colour.
        titles.get(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(selected, titles.get(2).getCurrentTextColor());
        assertEquals(normal, titles.get(0).getCurrentTextColor());

        tabs.findViewById(R.id.rl_customer_tab_layout_more).performClick();
        idle();
        // The application shadow records the last PopupWindow shown, which is how the grid is
        // reached.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        RecyclerView grid = (RecyclerView) more.getContentView().findViewById(R.id.rv_pop_tag_select_tag);
        assertEquals(3, grid.getAdapter().getItemCount());
        // The second grid item carries the tag of page 1, so picking it should close the popup and
        // select page 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertFalse(more.isShowing());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, titles.get(1).getCurrentTextColor());
        assertEquals(normal, titles.get(2).getCurrentTextColor());
    }

    /**
     * Walks depth first: a title view is added without descending into it, and any other group is
     * searched child by child. The list therefore follows child order.
     */
    private static void collectTitles(View view, List<SimplePagerTitleView> titles) {
        if (view instanceof SimplePagerTitleView) {
            titles.add((SimplePagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /**
     * Runs every task that is now due on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
