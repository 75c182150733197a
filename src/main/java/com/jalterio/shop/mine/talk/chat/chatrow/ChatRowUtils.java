/*
 * Turns a chat message's msgType string, and for rows also its userType, into integer codes.
 * getChattingMessageType maps "0" to "4" onto 200 to 600 in steps of 100. getMessageRowType picks
 * a ChatRowType id, choosing the received or the transmit variant from userType.
 */
package com.jalterio.shop.mine.talk.chat.chatrow;

import com.moor.imkf.model.entity.FromToMessage;

public class ChatRowUtils {

    /**
     * 得到消息类别
     */
    public static int getChattingMessageType(FromToMessage message) {
        // Any msgType other than "0" to "4", including null, returns 0; message itself must not be
        // null.
        int type = 0;
        if ("0".equals(message.msgType)) {
            type = 200;
        } else if ("1".equals(message.msgType)) {
            type = 300;
        } else if ("2".equals(message.msgType)) {
            type = 400;
        } else if ("3".equals(message.msgType)) {
            type = 500;
        } else if ("4".equals(message.msgType)) {
            type = 600;
        }
        return type;
    }

    /**
     * 得到消息类别
     */
    public static Integer getMessageRowType(FromToMessage iMessage) {
        // Stays -1 when msgType matches none of the branches.
        Integer type = -1;
        if (("0".equals(iMessage.msgType))) {
            // Only userType "1" selects the RECEIVED row; any other value, null included, selects
            // TRANSMIT.
            if (("1").equals(iMessage.userType)) {
                type = ChatRowType.TEXT_ROW_RECEIVED.getId();
            } else {
                type = ChatRowType.TEXT_ROW_TRANSMIT.getId();
            }
        } else if ("1".equals(iMessage.msgType)) {
            if (("1").equals(iMessage.userType)) {
                type = ChatRowType.IMAGE_ROW_RECEIVED.getId();
            } else {
                type = ChatRowType.IMAGE_ROW_TRANSMIT.getId();
            }
        } else if ("2".equals(iMessage.msgType)) {
            if (("1").equals(iMessage.userType)) {
                type = ChatRowType.VOICE_ROW_RECEIVED.getId();
            } else {
                type = ChatRowType.VOICE_ROW_TRANSMIT.getId();
            }
        } else if ("3".equals(iMessage.msgType)) {
            // Type "3" ignores userType and always gets the transmit row.
            type = ChatRowType.INVESTIGATE_ROW_TRANSMIT.getId();
        } else if ("4".equals(iMessage.msgType)) {
            if (("1").equals(iMessage.userType)) {
                type = ChatRowType.FILE_ROW_RECEIVED.getId();
            } else {
                type = ChatRowType.FILE_ROW_TRANSMIT.getId();
            }
        }
        return type;
    }
}
