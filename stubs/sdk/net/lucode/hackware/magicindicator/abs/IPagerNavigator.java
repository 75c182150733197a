// Stand-in for MagicIndicator's navigator contract (what MagicIndicator shows and feeds page events to).
// Written for this replacement; the app only passes a CommonNavigator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
