// Stand-in for MagicIndicator's CommonNavigatorAdapter, written from the app's callers: the app says how
// many tabs there are, builds each title view (with its own click listener) and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
