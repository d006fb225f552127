// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves; written for the
// app's main screen. One tab's title and icons (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
