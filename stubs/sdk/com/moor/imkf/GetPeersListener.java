// Stand-in for the Moor IMKF peer-list callback (com.moor.imkf.GetPeersListener), written from the app's
// caller (CsChatUtil). The stand-in IMChatManager answers it on the main thread.
package com.moor.imkf;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public interface GetPeersListener {

    void onSuccess(List<Peer> peers);

    void onFailed();
}
