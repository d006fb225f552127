/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

/** The IM groups of the logged-in account; the stand-in keeps none on the device. */
public class EMGroupManager {
    /** Loads the stored groups into memory; there are none stored. */
    public void loadAllGroups() {
    }
}
