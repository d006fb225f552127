// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves; written for the
// app's main screen.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    /** The tab already selected was tapped again. */
    void onTabReselect(int position);
}
