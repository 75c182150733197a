package com.jalterio.shop.mine.ui;

import static com.jalterio.shop.mine.MineTestSupport.rows;
import static com.jalterio.shop.mine.MineTestSupport.tap;
import static com.jalterio.shop.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        server.stop();
    }

    private static List<View> shown(MyQuestionActivity activity, String first) {
        ShopTestServer.await(() -> {
            List<View> rows = rows(activity.qList_LRV, CONTENT);
            return rows.size() == 2 && first.equals(text(rows.get(0), CONTENT));
        });
        return rows(activity.qList_LRV, CONTENT);
    }

    @Test
    public void myQuestions() {
        MineTestSupport.login(server, 1);
        MyQuestionActivity activity = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        List<View> rows = shown(activity, "普洱茶是生茶还是熟茶？");
        assertEquals("云南普洱茶", text(rows.get(0), R.id.iv_adapter_item_question_prod_name));
        assertEquals("2个回答", text(rows.get(1), R.id.tv_adapter_item_question_tips));

        tap(activity.findViewById(R.id.gti_my_question_at_me));
        rows = shown(activity, "腊肠是甜口的吗？");
        assertEquals("红枣甜吗？", text(rows.get(1), CONTENT));
        tap(rows.get(1).findViewById(R.id.rl_adapter_item_question_whole));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(303, ((MyQuestionEntity) detail.getSerializableExtra("data_for_ask_with_ques")).id);

        // The other user's own questions are the ones put to the first.
        MineTestSupport.login(server, 2);
        MyQuestionActivity other = Robolectric.buildActivity(MyQuestionActivity.class).setup().get();
        shown(other, "腊肠是甜口的吗？");
    }
}
