/*
 * onCreate builds the screen, fills the adapter from the SDK's current message list and then
 * registers a listener that appends each new message and scrolls to it. A sent message is added to
 * the adapter before it goes to the SDK, and the send callbacks only redraw the list. onDestroy
 * removes the listener again. ChatAdapter chooses a row builder for each message and lets that
 * builder create or reuse the row view.
 */
package com.jalterio.shop.mine.talk.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.talk.chat.chatrow.ChatRowType;
import com.jalterio.shop.mine.talk.chat.chatrow.ChatRowUtils;
import com.jalterio.shop.mine.talk.chat.chatrow.IChatRow;
import com.jalterio.shop.mine.talk.chat.chatrow.TextChatRow;
import com.jalterio.shop.mine.talk.chat.holder.BaseHolder;
import com.moor.imkf.ChatListener;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.OnMessageListener;
import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer-service chat. It reads the String extra "PeerId" (the service group, may be ""), shows
 * the conversation held by the SDK, and sends what the user types as text messages; the agent's
 * answers arrive through the SDK's message listener.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private TextView title_TV;
    private ListView messages_LV;
    private EditText input_ET;
    private TextView send_TV;

    private String peerId = "";
    private ChatAdapter chatAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String id = getIntent().getStringExtra("PeerId");
        // A missing extra becomes "", so peerId is never null.
        peerId = id == null ? "" : id;

        title_TV = (TextView) findViewById(R.id.tv_simple_title_bar_title);
        messages_LV = (ListView) findViewById(R.id.lv_chat_messages);
        input_ET = (EditText) findViewById(R.id.et_chat_input);
        send_TV = (TextView) findViewById(R.id.tv_chat_send);
        title_TV.setText(R.string.chat_title);
        findViewById(R.id.rl_simple_title_bar_return).setOnClickListener(this);
        send_TV.setOnClickListener(this);

        chatAdapter = new ChatAdapter(this);
        messages_LV.setAdapter(chatAdapter);
        // The adapter copies the list's entries into its own list. Later changes reach the screen
        // only through addMessage.
        chatAdapter.setMessages(IMChatManager.getInstance().getMessages());
        scrollToBottom();

        // This is registered after the history is loaded. addMessage skips a message already in
        // the list by equals, so one that arrives both ways shows once.
        IMChatManager.getInstance().setOnMessageListener(new OnMessageListener() {
            @Override
            public void onNewMessage(FromToMessage message) {
                chatAdapter.addMessage(message);
                scrollToBottom();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_chat_send:
                sendText();
                break;
            default:
                break;
        }
    }

    private void sendText() {
        // Leading and trailing spaces are dropped. A message of only spaces counts as empty and is
        // refused with a toast.
        String text = input_ET.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            GlobalUtil.shortToast(getString(R.string.chat_input_empty));
            return;
        }
        FromToMessage message = new FromToMessage();
        message.msgType = FromToMessage.MSG_TYPE_TEXT;
        message.userType = FromToMessage.USER_TYPE_SENT;
        message.message = text;
        // The input is cleared and the message shown before the SDK is called. The row starts in
        // its sending state, because a sendState that is neither success nor failure shows the
        // spinner.
        input_ET.setText("");
        chatAdapter.addMessage(message);
        scrollToBottom();
        // Both callbacks only redraw. The row then shows whatever sendState the message object
        // holds at that moment.
        IMChatManager.getInstance().sendMessage(message, new ChatListener() {
            @Override
            public void onSuccess() {
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed() {
                chatAdapter.notifyDataSetChanged();
            }
        });
    }

    private void scrollToBottom() {
        // On an empty list this is skipped, because setSelection would get -1.
        if (chatAdapter.getCount() > 0) {
            messages_LV.setSelection(chatAdapter.getCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the listener set in onCreate, so new messages stop being added to this
        // screen's adapter.
        IMChatManager.getInstance().setOnMessageListener(null);
        super.onDestroy();
    }

    /**
     * One row per message, built by the IChatRow of the message's row type. Messages of a kind this
     * screen has no row for are shown as text in the same direction.
     */
    static class ChatAdapter extends BaseAdapter {
        private Context mContext;
        private List<FromToMessage> messages = new ArrayList<>();
        /**
         * There is one shared builder per direction, and every message is drawn by one of these
         * two.
         */
        private IChatRow receivedRow = new TextChatRow(ChatRowType.TEXT_ROW_RECEIVED);
        private IChatRow transmitRow = new TextChatRow(ChatRowType.TEXT_ROW_TRANSMIT);

        ChatAdapter(Context context) {
            mContext = context;
        }

        void setMessages(List<FromToMessage> list) {
            messages.clear();
            if (list != null) {
                messages.addAll(list);
            }
            notifyDataSetChanged();
        }

        void addMessage(FromToMessage message) {
            if (message != null && !messages.contains(message)) {
                messages.add(message);
            }
            notifyDataSetChanged();
        }

        /**
         * Known text types map straight to a builder. For any other type the direction decides,
         * and only USER_TYPE_RECEIVED goes left. For example, an image sent by the user becomes a
         * text row on the right.
         */
        private IChatRow rowFor(FromToMessage message) {
            Integer type = ChatRowUtils.getMessageRowType(message);
            if (type == ChatRowType.TEXT_ROW_RECEIVED.getId()) {
                return receivedRow;
            } else if (type == ChatRowType.TEXT_ROW_TRANSMIT.getId()) {
                return transmitRow;
            }
            return FromToMessage.USER_TYPE_RECEIVED.equals(message.userType) ? receivedRow : transmitRow;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public FromToMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // This returns one view type per ChatRowType value. That keeps every id the rows
            // return, 0 to 8, below the count, as BaseAdapter requires.
            return ChatRowType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            return rowFor(messages.get(position)).getChatViewType();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FromToMessage message = messages.get(position);
            IChatRow row = rowFor(message);
            // The recycled convertView is reused only when its holder's type matches, so a
            // received row is never filled into a sent layout.
            View view = row.buildChatView(LayoutInflater.from(mContext), convertView);
            row.buildChattingBaseData(mContext, (BaseHolder) view.getTag(), message, position);
            return view;
        }
    }
}
