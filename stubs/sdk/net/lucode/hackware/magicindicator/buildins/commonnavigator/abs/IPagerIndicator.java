// Stand-in for MagicIndicator's indicator contract: CommonNavigator hands the indicator the titles'
// bounds (in the indicator's own coordinates) and the pager's page events. Written for this replacement.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Content bounds of each title, index = page. */
    void onTitleBounds(List<Rect> titleBounds);
}
