/*
 * Keeps an update check's three parameters and builds the query URL from them.
 */
package app.update;

import android.net.Uri;

/**
 * An update check: the address of the update service and the installed app it asks about.
 */
public class UpdateRequest {
	private final String url;
	private final String packageName;
	private final int versionCode;

	public UpdateRequest(String url, String packageName, int versionCode) {
		this.url = url;
		this.packageName = packageName;
		this.versionCode = versionCode;
	}

	/** The GET address: the service URL with the package name and version code as parameters. */
	public String toUrl() {
		// Uri.Builder encodes the values and keeps any query the URL already has; e.g. a service
		// URL S with "a.b" and 7 gives S + "?packageName=a.b&versionCode=7".
		return Uri.parse(url).buildUpon()
				.appendQueryParameter("packageName", packageName)
				.appendQueryParameter("versionCode", String.valueOf(versionCode))
				.build().toString();
	}
}
