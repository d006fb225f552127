/*
 * Holds every cookie in a map keyed by domain, path and name. Only the persistent ones are
 * mirrored into the "cookies" preferences under the same key, which lets the constructor rebuild
 * them on the next start. Session cookies live only in memory and vanish with the process. Expired
 * cookies are dropped from both places, and only when a request asks for cookies.
 */
package com.solveno.doctor.common.okhttp3.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies; those with an expiry date are also stored, so that they outlive
 * the app's process.
 */
public class PersistentCookieJar implements CookieJar {

    private static final String PREFERENCES = "cookies";

    private final SharedPreferences preferences;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieJar(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            // Rebuilds a URL from the key's domain so that Cookie.parse has a host to check the
            // stored text against; entries that fail to parse are skipped.
            HttpUrl url = HttpUrl.parse("https://" + key.substring(0, key.indexOf('|')) + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(key, cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : received) {
            // A cookie with the same domain, path and name replaces the earlier one.
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            cookies.put(key, cookie);
            if (cookie.persistent()) {
                editor.putString(key, cookie.toString());
            } else {
                // Drops any stored copy, so a cookie that has become a session cookie does not
                // come back after a restart.
                editor.remove(key);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            // Removal goes through the iterator, which avoids a ConcurrentModificationException
            // while the map is being walked.
            if (entry.getValue().expiresAt() < now) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                matching.add(entry.getValue());
            }
        }
        editor.apply();
        return matching;
    }
}
