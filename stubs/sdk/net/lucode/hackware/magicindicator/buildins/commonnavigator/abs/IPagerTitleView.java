// Stand-in for MagicIndicator's tab title contract: CommonNavigator tells each title whether it is the
// selected one. Written for this replacement.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
