// Stand-in for a Moor IMKF chat message (com.moor.imkf.model.entity.FromToMessage), written from the
// app's callers: msgType "0" text, "1" image, "2" voice, "3" investigate, "4" file; userType "1" = from
// the agent, "0" = sent by the user. message holds the text (or a file path for other types), when the
// time in ms, sendState one of the SEND_* values.
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class FromToMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String MSG_TYPE_TEXT = "0";
    public static final String USER_TYPE_SENT = "0";
    public static final String USER_TYPE_RECEIVED = "1";

    public static final String SEND_SUCCESS = "true";
    public static final String SEND_FAILED = "false";

    public String _id;
    public String msgType;
    public String userType;
    public String message;
    public Long when;
    public String sendState;
}
