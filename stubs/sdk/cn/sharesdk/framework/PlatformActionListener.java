// Stand-in for ShareSDK's result callback (cn.sharesdk.framework.PlatformActionListener), written from the
// app's implementations. The stand-in platforms only ever call onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
