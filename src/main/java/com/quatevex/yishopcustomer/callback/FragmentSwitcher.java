/*
 * Single hook that hands a Fragment to the implementer to show.
 */
package com.quatevex.yishopcustomer.callback;

import androidx.fragment.app.Fragment;

public interface FragmentSwitcher {
     void showFragment(Fragment fragment);
}
