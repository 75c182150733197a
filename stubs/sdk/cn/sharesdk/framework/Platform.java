// Stand-in for a ShareSDK platform (cn.sharesdk.framework.Platform), written from the app's callers.
// Sign-in and sharing are not rebuilt: authorize() and share() never throw and answer the listener on
// the main thread with onError (no such service on this machine). getDb() holds no token or user id.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    /** Share type for a web page card (the app also passes the literal 4). */
    public static final int SHARE_WEBPAGE = 4;

    /** Action codes handed to the listener. */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        reportUnavailable(ACTION_AUTHORIZING, "sign-in with " + name + " is not available on this machine");
    }

    public void share(ShareParams params) {
        reportUnavailable(ACTION_SHARE, "sharing to " + name + " is not available on this machine");
    }

    private void reportUnavailable(final int action, final String why) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new UnsupportedOperationException(why));
            }
        });
    }

    /** What to share; each platform class has its own subclass. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String url;
        private String titleUrl;
        private String site;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        @Override
        public String toString() {
            return "ShareParams{type=" + shareType + ", title=" + title + ", text=" + text + ", imageUrl=" + imageUrl
                    + ", url=" + url + ", titleUrl=" + titleUrl + ", site=" + site + "}";
        }
    }
}
