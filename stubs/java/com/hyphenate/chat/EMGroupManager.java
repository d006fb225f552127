/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The IM groups of the logged-in account; the stand-in's IM server keeps no groups. */
public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    /** Loads the stored groups into memory; there are none stored. */
    public void loadAllGroups() {
    }

    /** The group, or null when the account is in no group of that id. */
    public EMGroup getGroup(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }
}
