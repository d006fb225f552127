/*
 * Stand-in for the Hyphenate IM SDK (com.hyphenate): only the members the app calls, in memory.
 */
package com.hyphenate.chat;

/** What a message carries: text, a command, a video or a file. */
public abstract class EMMessageBody {
}
