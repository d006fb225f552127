/*
 * Part of the stand-in for the app's backend (see DoctorServer): one request as an endpoint
 * sees it.
 */
package stubs.server;

import java.util.Map;

/** A request's path, its parameters (query string and form body merged), its raw body and the store. */
public final class Call {

    public final String path;
    public final Map<String, String> params;
    public final String body;
    public final Store store;

    Call(String path, Map<String, String> params, String body, Store store) {
        this.path = path;
        this.params = params;
        this.body = body;
        this.store = store;
    }

    /** The parameter's value, or "" when the request does not carry it. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** A numeric parameter such as pageNumber, or the fallback when absent or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
