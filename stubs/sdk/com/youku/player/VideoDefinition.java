// Stand-in for the Youku player's video definition choice (com.youku.player.VideoDefinition), written
// from the app's callers; the stand-in player plays nothing, so the choice is only remembered.
package com.youku.player;

public enum VideoDefinition {
    VIDEO_HD
}
