/*
 * Checks the my-questions screen against the local shop server. It covers user 1's own questions,
 * then the tab of others' questions about what the user bought, with paging and opening a
 * question's detail. Last comes user 3, who has questions but nothing put to them. The shown
 * helper waits for both a row count and the first question, so each tab is checked only once its
 * list has replaced the previous one.
 */
package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.ask.ui.AskDetailActivity;
import com.jalterio.shop.mine.MineTestSupport;
import com.jalterio.shop.mine.model.MyQuestionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MyQuestionActivityTest {

    private static final int CONTENT = R.id.iv_adapter_item_question_content;

    private ShopServer server;

    @Before
    public void setUp() {
        server = MineTestSupport.start();
    }

    @After
    public void tearDown() {
        MineTestSupport.stop(server);
    }

    /**
     * Matching the first row's text as well as the count matters because after a tab switch the
     * old rows can still have the expected count. The rows are read afresh after the wait.
     */
    private static List<View> shown(MyQuestionActivity activity, int count, String first) {
        ShopTestServer.await(() -> {
            List<View> rows = rows(activity.qList_LRV, CONTENT);
            return rows.size() == count && first.equals(text(rows.get(0), CONTENT));
        });
        return rows(activity.qList_LRV, CONTENT);
    }

    @Test
    public void myQuestions() {
        MineTestSupport.login(server, 1);
        MyQuestionActivity activity = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        List<View> rows = shown(activity, 2, "腊肠是甜口的吗？");
        assertEquals("广式腊肠", text(rows.get(0), R.id.iv_adapter_item_question_prod_name));
        assertEquals("2个回答", text(rows.get(1), R.id.tv_adapter_item_question_tips));

        // Put to me: the others' questions about what I bought, ten a page.
        tap(activity.findViewById(R.id.gti_my_question_at_me));
        rows = shown(activity, 10, "大米是真空包装吗？");
        assertEquals("烤鸭怎么加热？", text(rows.get(2), CONTENT));
        assertEquals("1个回答", text(rows.get(2), R.id.tv_adapter_item_question_tips));
        // The idle scroll state asks for the next page. With ten on the first page, the adapter
        // then holds fourteen.
        activity.qList_LRV.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShopTestServer.await(() -> activity.questionAdapter.getItemCount() == 14);
        // The rows are looked up again after paging instead of reusing the earlier list. The third
        // row is still the roast duck question.
        tap(rows(activity.qList_LRV, CONTENT).get(2).findViewById(R.id.rl_adapter_item_question_whole));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole question entity as a serializable extra, not just
        // an id.
        assertEquals("烤鸭怎么加热？", ((MyQuestionEntity) detail.getSerializableExtra("data_for_ask_with_ques")).content);

        // The asker of those: their own two; nothing bought, so nothing put to them.
        MineTestSupport.login(server, 3);
        MyQuestionActivity other = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        shown(other, 2, "茶饼能放几年？");
        tap(other.findViewById(R.id.gti_my_question_at_me));
        // User 3 has bought nothing, so the put-to-me tab shows the empty view and the adapter
        // holds no rows.
        ShopTestServer.await(() -> other.empty_EV.getVisibility() == View.VISIBLE);
        assertEquals(0, other.questionAdapter.getItemCount());
    }
}
