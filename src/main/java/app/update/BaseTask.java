/*
 * Turns an UpdateRequest into a GET call and parses the JSON reply with Gson into the caller's
 * type. Any non-200 status or any exception is logged and becomes null. The connection is
 * disconnected in the finally block on every path.
 */
package app.update;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the HTTP request that an UpdateRequest describes and reads its JSON reply.
 */
public class BaseTask {
	private static final String tag = BaseTask.class.getName();
	/**
	 * Used for both the connect timeout and the read timeout, each counted on its own.
	 */
	private static final int TIMEOUT_MILLIS = 15000;

	/** The reply parsed into type, or null when the request fails or the reply is not JSON. */
	protected <T> T execute(UpdateRequest request, Class<T> type) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.toUrl()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.error(tag, "HTTP " + connection.getResponseCode() + " from " + request.toUrl(), null);
				return null;
			}
			// Try-with-resources closes the reader even when Gson throws; that throw reaches the
			// outer catch and yields null.
			try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
				return new Gson().fromJson(reader, type);
			}
		} catch (Exception e) {
			Log.error(tag, "update request failed: " + request.toUrl(), e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
