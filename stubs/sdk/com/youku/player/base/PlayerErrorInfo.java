// Stand-in for the Youku player's error description (com.youku.player.base.PlayerErrorInfo), written from
// the app's callers, which only receive it in PlayerListener.onError.
package com.youku.player.base;

public class PlayerErrorInfo {

    private final String desc;

    public PlayerErrorInfo(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
