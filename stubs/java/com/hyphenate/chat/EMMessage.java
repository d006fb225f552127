/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

/** One IM message, as the listeners and conversations hand it on. */
public class EMMessage {
}
