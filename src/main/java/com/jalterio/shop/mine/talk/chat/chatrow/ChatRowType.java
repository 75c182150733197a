package com.jalterio.shop.mine.talk.chat.chatrow;

/**
 * Kinds of chat rows: message type by direction (received from the agent, or sent by the user).
 * The ids run from 0, so they can serve as adapter view types.
 */
public enum ChatRowType {
    TEXT_ROW_RECEIVED(0),
    TEXT_ROW_TRANSMIT(1),
    IMAGE_ROW_RECEIVED(2),
    IMAGE_ROW_TRANSMIT(3),
    VOICE_ROW_RECEIVED(4),
    VOICE_ROW_TRANSMIT(5),
    INVESTIGATE_ROW_TRANSMIT(6),
    FILE_ROW_RECEIVED(7),
    FILE_ROW_TRANSMIT(8);

    private final int id;

    ChatRowType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
