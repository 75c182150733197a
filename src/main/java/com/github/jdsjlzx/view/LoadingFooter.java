package com.github.jdsjlzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.R;

/**
 * Footer row of a paged list: empty in Normal, "no more" text at TheEnd.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        /** More pages may follow; the footer takes no room. */
        Normal,
        /** The last page is shown. */
        TheEnd
    }

    private final View theEndView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lrvlib_loading_footer, this);
        theEndView = findViewById(R.id.lrvlib_footer_end);
        setState(State.Normal);
    }

    public void setState(State state) {
        theEndView.setVisibility(state == State.TheEnd ? VISIBLE : GONE);
    }
}
