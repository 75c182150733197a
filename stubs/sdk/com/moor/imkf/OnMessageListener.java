// Stand-in for the Moor IMKF incoming-message callback (com.moor.imkf.OnMessageListener), for the app's
// chat screen: IMChatManager calls it on the main thread for each message the agent sends.
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

public interface OnMessageListener {

    void onNewMessage(FromToMessage message);
}
