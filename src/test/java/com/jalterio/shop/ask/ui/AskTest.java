/*
 * Exercises product questions against the local test server: the list screen opened with a product
 * detail, paging, asking while logged out and then logged in, refused blank input, and the detail
 * screen reached from three kinds of extras. Each test starts a fresh server in setUp, and
 * tearDown logs out before stopping it, so the account set by logIn does not carry over.
 * Asynchronous loads are waited for with ShopTestServer.await on row counts or toast text. rows
 * and row read the inner adapter behind the LRecyclerView wrapper and force a layout so that the
 * row views exist.
 */
package com.jalterio.shop.ask.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.ask.model.QuestionEntity;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.login.ui.LoginActivity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.MyQuestionEntity;
import com.jalterio.shop.mine.model.ProductEntity;
import com.jalterio.shop.product.model.ProductDetailEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AskTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopTestServer.start();
    }

    @After
    public void tearDown() {
        // The account controller keeps the login between tests, so it is cleared here as well as
        // stopping the server.
        AccountController.getInstance().logout();
        server.stop();
    }

    @Test
    public void productQuestions() throws Exception {
        AskListActivity activity = openAskList();
        RecyclerView list = activity.findViewById(R.id.lrv_ask_list_questions);
        // The first page holds ten questions; the product header is read only after the load has
        // arrived.
        ShopTestServer.await(() -> rows(list) == 10);
        assertEquals("新疆红枣", text(activity, R.id.tv_ask_list_product_item_product_name));
        assertEquals("已售560件", text(activity, R.id.tv_ask_list_product_item_buyers_tips));
        assertEquals("一袋有多少颗？", text(row(list, 0), R.id.tv_adapter_item_question_content));

        // The bottom brings page 2: the oldest question, with its two answers.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Scrolling to idle at the bottom loads page 2, which adds one row, giving 11 in total
        // with the new one at index 10.
        ShopTestServer.await(() -> rows(list) == 11);
        assertEquals("红枣是今年的新货吗？", text(row(list, 10), R.id.tv_adapter_item_question_content));
        assertEquals("2个回答", text(row(list, 10), R.id.tv_adapter_item_question_answers));

        // Logged out, asking goes to the login first.
        EditText box = activity.findViewById(R.id.et_ask_list_question);
        box.setText("保质期多久？");
        tap(activity.findViewById(R.id.tv_ask_list_ask_button));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The box still holds its text, so after the fake login the same tap posts the question
        // instead of opening the login.
        logIn();
        tap(activity.findViewById(R.id.tv_ask_list_ask_button));
        ShopTestServer.await(() -> "发布成功".equals(toastText()));
        // A successful post clears the input, and the reloaded list puts the new question first
        // with no answers.
        assertEquals("", box.getText().toString());
        ShopTestServer.await(() -> text(row(list, 0), R.id.tv_adapter_item_question_content).equals("保质期多久？"));
        assertEquals("0个回答", text(row(list, 0), R.id.tv_adapter_item_question_answers));

        // Row 1 is now the former first question, pushed down by the new one at row 0.
        row(list, 1).findViewById(R.id.rl_adapter_item_question_whole).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The list hands the detail screen the whole QuestionEntity under this extra key.
        QuestionEntity question = (QuestionEntity) detail.getSerializableExtra("data_for_ask_detail_with_question_entity");
        assertEquals("一袋有多少颗？", question.content);
    }

    @Test
    public void emptyQuestionRefused() throws Exception {
        logIn();
        AskListActivity activity = openAskList();
        RecyclerView list = activity.findViewById(R.id.lrv_ask_list_questions);
        // Waiting for the first page lets the row 0 check below see the loaded list rather than an
        // empty one.
        ShopTestServer.await(() -> rows(list) == 10);
        ((EditText) activity.findViewById(R.id.et_ask_list_question)).setText("   ");
        tap(activity.findViewById(R.id.tv_ask_list_ask_button));
        assertEquals("亲，还没输入任何内容哦~", toastText());
        // Input of only blanks is refused with a toast, and row 0 is still the original first
        // question.
        assertEquals("一袋有多少颗？", text(row(list, 0), R.id.tv_adapter_item_question_content));
    }

    @Test
    public void questionDetailAndReply() throws Exception {
        logIn();
        // From "my questions": the question is fetched by id, and the user answers.
        MyQuestionEntity mine = new MyQuestionEntity();
        // Only the id is set; the detail screen fetches the question and its answers by that id.
        mine.id = 1;
        AskDetailActivity activity = Robolectric.buildActivity(AskDetailActivity.class,
                new Intent().putExtra("data_for_ask_with_ques", mine)).setup().get();
        RecyclerView replies = activity.findViewById(R.id.lrv_ask_detail_answer_list);
        // The adapter is only set once the load is done, so it is checked for null before rows are
        // counted.
        ShopTestServer.await(() -> replies.getAdapter() != null && rows(replies) == 2);
        assertEquals("回答详情", text(activity, R.id.tv_simple_title_bar_title));
        // Opened from this extra, the title and the button read as answering, not asking.
        assertEquals("回答", text(activity, R.id.tv_ask_detail_ask_button));
        assertEquals("红枣是今年的新货吗？", text(activity, R.id.tv_item_question_content));
        assertEquals("2个回答", text(activity, R.id.tv_item_question_answers));
        assertEquals("小本", text(row(replies, 0), R.id.tv_adapter_item_reply_nickname));
        assertEquals("是新货，很甜", text(row(replies, 1), R.id.tv_adapter_item_reply_content));

        ((EditText) activity.findViewById(R.id.et_ask_detail_question)).setText("核比较小");
        tap(activity.findViewById(R.id.tv_ask_detail_ask_button));
        // The posted reply raises the answer rows from 2 to 3 and is shown at row 0.
        ShopTestServer.await(() -> "发布成功".equals(toastText()) && rows(replies) == 3);
        assertEquals("核比较小", text(row(replies, 0), R.id.tv_adapter_item_reply_content));

        // From a message about a question; and with the question itself, as the list sends it.
        MyMessageEntity message = new MyMessageEntity();
        message.productQuestion = new MyQuestionEntity();
        message.productQuestion.id = 3;
        // A message carries its question in productQuestion; opened this way, the screen shows a
        // different title than from "my questions".
        AskDetailActivity fromMessage = Robolectric.buildActivity(AskDetailActivity.class,
                new Intent().putExtra("data_for_ask_answer_id", message)).setup().get();
        ShopTestServer.await(() -> text(fromMessage, R.id.tv_item_question_content).equals("大米是真空包装吗？"));
        assertEquals("问题详情", text(fromMessage, R.id.tv_simple_title_bar_title));

        QuestionEntity question = new QuestionEntity("红枣是今年的新货吗？", 0, 1, "", "阿梅", 1003, 3, 0, 101);
        AskDetailActivity fromList = Robolectric.buildActivity(AskDetailActivity.class,
                new Intent().putExtra("data_for_ask_detail_with_question_entity", question)).setup().get();
        RecyclerView listed = fromList.findViewById(R.id.lrv_ask_detail_answer_list);
        ShopTestServer.await(() -> rows(listed) == 3);
        // Three answers, one more than at the start of this test, because the reply posted above
        // is now stored on the server.
        assertEquals("3个回答", text(fromList, R.id.tv_item_question_answers));
    }

    /** The product screen hands over its product detail (SKU 1003, as product/detail gives it). */
    private static AskListActivity openAskList() {
        // The SKU selects which questions are loaded; the sales quantity and the name fill the
        // product header checked in productQuestions.
        ProductDetailEntity product = new ProductDetailEntity();
        product.productSkuId = 1003;
        product.salesQuantity = 560;
        product.product = new ProductEntity();
        product.product.name = "新疆红枣";
        Intent intent = new Intent().putExtra("data_for_ask_list_with_product_detail_entity", product);
        return Robolectric.buildActivity(AskListActivity.class, intent).setup().get();
    }

    /** Signed in as the seed user "test", as the login screen leaves it. */
    private void logIn() throws Exception {
        // The seed user's token on the server and the token stored in the account match, so the
        // app's requests are accepted as that user.
        server.store.users.get(0).token = "token-ask";
        AccountController.getInstance().saveAccountData("token", "token-ask");
        AccountController.getInstance().saveAccountData("userId", 1);
    }

    /** A tap, then the main looper runs (ButterKnife takes taps again only after that). */
    private static void tap(View view) {
        view.performClick();
        // Idling runs the posted work, and it lets the next tap in the same test be accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toastText() {
        // Returns null while no toast exists, so await conditions can poll before the first toast
        // appears.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        // The wrapper adds header and footer rows around the app's adapter; the inner adapter's
        // count gives content rows only.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The item view of content row i (the refresh header comes first), on a tall screen. */
    private static View row(RecyclerView list, int i) {
        // An exact 480 by 4000 measure and layout makes the RecyclerView bind enough rows; without
        // a layout there are no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Adding 1 skips the refresh header, so content row 10 is adapter position 11.
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
