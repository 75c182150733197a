// Stand-in for the Moor (7moor) IMKF customer-service chat SDK entry (com.moor.imkf.IMChatManager),
// written from the app's callers (CsChatUtil, MineFragment, MainActivity) plus what its chat screen needs.
// There is no customer-service server on this machine: init() succeeds locally, getPeers() answers the one
// local agent, the conversation is kept in memory until quit(), sent messages succeed at once, and the
// local agent answers each text with a plain automatic reply saying no staff are connected. Every answer
// comes on the main thread; nothing throws.
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.model.entity.FromToMessage;
import com.moor.imkf.model.entity.Peer;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {

    /** Id and name of the only peer: the stand-in's local agent. */
    public static final String LOCAL_PEER_ID = "local";
    private static final String LOCAL_PEER_NAME = "本机客服";
    private static final String AUTO_REPLY = "您好，消息已收到。本机没有接入客服系统，暂时无法人工回复。";
    private static final long REPLY_DELAY_MS = 1000;

    private static IMChatManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FromToMessage> conversation = new ArrayList<>();
    private InitListener initListener;
    private OnMessageListener messageListener;
    private volatile boolean initialized;
    private String userName;
    private String userId;
    private long nextId = 1;

    private IMChatManager() {
    }

    public static synchronized IMChatManager getInstance() {
        if (instance == null) {
            instance = new IMChatManager();
        }
        return instance;
    }

    public void setOnInitListener(InitListener listener) {
        this.initListener = listener;
    }

    /** May be called on any thread; the InitListener hears the result on the main thread. */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        final boolean ok = context != null;
        if (ok) {
            this.userName = userName;
            this.userId = userId;
            initialized = true;
        }
        final InitListener l = initListener;
        if (l == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    l.oninitSuccess();
                } else {
                    l.onInitFailed();
                }
            }
        });
    }

    public void getPeers(final GetPeersListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    listener.onFailed();
                    return;
                }
                ArrayList<Peer> peers = new ArrayList<>();
                peers.add(new Peer(LOCAL_PEER_ID, LOCAL_PEER_NAME));
                listener.onSuccess(peers);
            }
        });
    }

    public void setOnMessageListener(OnMessageListener listener) {
        this.messageListener = listener;
    }

    /** The conversation so far, oldest first (a copy). */
    public synchronized List<FromToMessage> getMessages() {
        return new ArrayList<>(conversation);
    }

    /**
     * Sends a message from the user (set msgType and message). It is stamped (id, userType "0", time)
     * and stored; the listener hears success, or failure when the SDK is not initialised. A text gets the
     * local agent's automatic reply through the OnMessageListener.
     */
    public void sendMessage(final FromToMessage message, final ChatListener listener) {
        if (message == null) {
            return;
        }
        final boolean ok = initialized;
        synchronized (this) {
            message._id = String.valueOf(nextId++);
            message.userType = FromToMessage.USER_TYPE_SENT;
            message.when = System.currentTimeMillis();
            message.sendState = ok ? FromToMessage.SEND_SUCCESS : FromToMessage.SEND_FAILED;
            if (ok) {
                conversation.add(message);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    if (ok) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed();
                    }
                }
            }
        });
        if (ok && FromToMessage.MSG_TYPE_TEXT.equals(message.msgType)) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reply();
                }
            }, REPLY_DELAY_MS);
        }
    }

    private void reply() {
        if (!initialized) {
            return;
        }
        FromToMessage answer = new FromToMessage();
        synchronized (this) {
            answer._id = String.valueOf(nextId++);
            answer.msgType = FromToMessage.MSG_TYPE_TEXT;
            answer.userType = FromToMessage.USER_TYPE_RECEIVED;
            answer.message = AUTO_REPLY;
            answer.when = System.currentTimeMillis();
            answer.sendState = FromToMessage.SEND_SUCCESS;
            conversation.add(answer);
        }
        OnMessageListener l = messageListener;
        if (l != null) {
            l.onNewMessage(answer);
        }
    }

    /** Leaves the service: the in-memory conversation and the listeners are dropped. */
    public void quit() {
        initialized = false;
        mainHandler.removeCallbacksAndMessages(null);
        synchronized (this) {
            conversation.clear();
        }
        initListener = null;
        messageListener = null;
        userName = null;
        userId = null;
    }
}
