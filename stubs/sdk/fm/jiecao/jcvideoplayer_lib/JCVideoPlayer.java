// Stand-in for JieCao's video player (fm.jiecao.jcvideoplayer_lib.JCVideoPlayer), written from the app's
// callers, which only call releaseAllVideos(). Nothing ever plays on this machine, so it has nothing to
// release: a no-op that never throws.
package fm.jiecao.jcvideoplayer_lib;

public class JCVideoPlayer {

    public static void releaseAllVideos() {
    }
}
