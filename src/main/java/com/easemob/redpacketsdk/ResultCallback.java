/*
 * A request's outcome: data on success, a code and message on failure.
 */
package com.easemob.redpacketsdk;

/**
 * The answer to one request: the parsed data, or the service's (or Volley's) code and message.
 */
public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(String code, String message);
}
