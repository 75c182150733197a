// Stand-in for the Moor (7moor) IMKF init callback (com.moor.imkf.InitListener), written from the app's
// caller (CsChatUtil). The stand-in IMChatManager answers it on the main thread.
package com.moor.imkf;

public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
