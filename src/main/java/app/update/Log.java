/*
 * Sends error messages, with an optional throwable, to Android's error log.
 */
package app.update;

/**
 * The update checker's log.
 */
public final class Log {
	private Log() {
	}

	public static void error(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, msg, tr);
	}
}
