// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry doesn't serve:
// a title of the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title: told when its page is selected or left, and how far the pager moves onto it (enter) or
 * away from it (leave), 0 to 1.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
