// Stand-in for the Moor IMKF send-result callback (com.moor.imkf.ChatListener), for the app's chat screen:
// IMChatManager.sendMessage answers it on the main thread.
package com.moor.imkf;

public interface ChatListener {

    void onSuccess();

    void onFailed();
}
