/*
 * Pull-to-refresh container that lets SwipeRefreshLayout intercept a move only when that step is
 * mostly vertical. ACTION_DOWN records the start point, each ACTION_MOVE measures its offset from
 * the previous event, and other actions go straight to the superclass.
 */
package widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class BenRefreshLayout  extends SwipeRefreshLayout{
    /**
     * Position of the previous event, reset on every DOWN and MOVE, so the angle is judged per
     * step rather than from the first touch.
     */
    float startX, startY;
    WebView webView;


    public BenRefreshLayout(Context context) {
        super(context);
    }

    public BenRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // DOWN always reaches the superclass so its own drag tracking starts from this
                // touch.
                flag = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();
                float disX = endX - startX;
                float disY = endY - startY;
                startX = ev.getX();
                startY = ev.getY();

                // only let the refresh layout intercept mostly vertical moves
                if (Math.abs(disX) / Math.abs(disY) < Math.tan(Math.PI / 3)) {
                    flag = super.onInterceptTouchEvent(ev);
                }
                break;
            // UP, CANCEL and any other action pass through unchanged.
            case MotionEvent.ACTION_UP:
            default:
                flag = super.onInterceptTouchEvent(ev);
                break;
        }
        return flag;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
