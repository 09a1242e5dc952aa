// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the registry doesn't serve:
// what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

/**
 * The navigator a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows; it follows the
 * pager through the three page callbacks.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
