// Stand-in for the Youku player's event listener (com.youku.player.base.PlayerListener), written from the
// app's subclasses, which override these and call super: every callback is a no-op here.
package com.youku.player.base;

public class PlayerListener {

    public void onComplete() {
    }

    public void onError(int code, PlayerErrorInfo info) {
    }

    public void onLoading() {
    }

    public void onLoaded() {
    }
}
