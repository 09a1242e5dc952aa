// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry doesn't serve:
// where a title sits.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * The horizontal bounds of one title in the navigator and of its content (its text).
 */
public class PositionData {
    public int left;
    public int right;
    public int contentLeft;
    public int contentRight;
}
